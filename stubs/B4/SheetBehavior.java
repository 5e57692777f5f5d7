/* Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (its private callbacks list, obfuscated W). */
package B4;

import java.util.ArrayList;

public class SheetBehavior {
    public final ArrayList<Object> W = new ArrayList<>();
}
