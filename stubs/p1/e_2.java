package p1;

/** Stand-in for Google Mobile Ads' AdRequest (obfuscated name). */
public class e_2 {

    /** Its builder. */
    public static class a_2 {

        /** build */
        public e_2 c() {
            return new e_2();
        }
    }
}
