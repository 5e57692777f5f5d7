package E7;

import B7.s_2;

public abstract class e_2 {
    public static final s_2 a;

    static {
        a = new s_2();
    }
}
