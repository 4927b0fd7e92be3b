package u1;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener (obfuscated name). */
public interface c_2 {

    void a(b_2 initializationStatus);
}
