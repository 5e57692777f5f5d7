/*
 * Describes one probed SDK: its name and version, a primary and a secondary key and name, the
 * classes it involves, and factories for its decoder, handle, info and data provider. Every member
 * is public and can be overridden.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class SdkProbe {
    public BaseBridge createDecoder() { return null; }
    public AdapterBase createHandle() { return null; }
    public BaseBridge createInfo() { return null; }
    public BaseBridge getDataProvider() { return null; }
    public String getPrimaryKey() { return null; }
    public String getPrimaryName() { return null; }
    public Class getProbeClass() { return null; }
    public Class getSdkClass() { return null; }
    public String getSdkName() { return null; }
    public String getSdkVersion() { return null; }
    public String getSecondaryKey() { return null; }
    public String getSecondaryName() { return null; }
    public Class getTargetClass() { return null; }
}
