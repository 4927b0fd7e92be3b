package i3;

/** Stand-in for the Play services OnCompleteListener (obfuscated name). */
public interface d_2<T> {

    void a(i_2<T> task);
}
