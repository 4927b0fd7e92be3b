package com.facebook.ads;

/** Stand-in for Audience Network's AdError, here always a no-fill. */
public class AdError {
}
