package u1;

/** Stand-in for Google Mobile Ads' InitializationStatus (obfuscated name). */
public class b_2 {
}
