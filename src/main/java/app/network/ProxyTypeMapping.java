/*
 * Lookup table indexed by Proxy.Type ordinal: DIRECT gives 1, HTTP gives 2, and any other type
 * stays 0. A NoSuchFieldError leaves its slot at 0.
 */
package app.network;

import java.net.Proxy;

public abstract class ProxyTypeMapping {
	public static final int[] $SwitchMap$java$net$Proxy$Type;

	static {
		final int[] iArr = new int[Proxy.Type.values().length];
		try {
			iArr[Proxy.Type.DIRECT.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			iArr[Proxy.Type.HTTP.ordinal()] = 2;
		} catch (NoSuchFieldError unused2) {
		}
		$SwitchMap$java$net$Proxy$Type = iArr;
	}
}
