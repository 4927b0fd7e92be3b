package p1;

/** Stand-in for Google Mobile Ads' AdError (obfuscated name). */
public class a_2 {

    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    /** getMessage */
    public String c() {
        return message;
    }
}
