package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

/**
 * Orders two objects by casting both to String and delegating to StringComparator.compareStrings,
 * so non-string items throw ClassCastException.
 */
final class DiClosure5 implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return StringComparator.compareStrings((String)first, (String)second);
   }

   public DiClosure5() {}
}
