package com.blogspot.cydelia.volume;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;


/** Runs each test in the app as the manifest starts it, with both ad networks empty again after it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void emptyAdNetworks() {
        MobileAds.fill = false;
        AudienceNetworkAds.fill = false;
    }

    /** The messages logged under a tag; under "FA", the events that reached analytics. */
    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }
}
