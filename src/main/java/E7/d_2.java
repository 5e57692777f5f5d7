package E7;

import B7.j_2;

public abstract class d_2 {
    public static final j_2 a;

    static {
        a = new j_2();
    }
}
