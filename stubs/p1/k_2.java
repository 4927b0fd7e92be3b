package p1;

/** Stand-in for Google Mobile Ads' LoadAdError (obfuscated name). */
public class k_2 extends a_2 {

    public k_2(String message) {
        super(message);
    }
}
