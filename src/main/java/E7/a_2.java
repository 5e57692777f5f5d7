package E7;

public abstract class a_2 {
    public static final B7.e_2 a;

    static {
        a = new B7.e_2();
    }
}
