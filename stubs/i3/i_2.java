package i3;

/** Stand-in for the Play services Task (obfuscated name), complete from the start. */
public class i_2<T> {

    private final boolean successful;

    public i_2(boolean successful) {
        this.successful = successful;
    }

    /** isSuccessful */
    public boolean n() {
        return successful;
    }

    /** addOnCompleteListener: the task is complete, so the listener is called at once. */
    public void b(d_2<T> listener) {
        listener.a(this);
    }
}
