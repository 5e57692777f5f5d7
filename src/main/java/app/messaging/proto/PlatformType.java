/*
 * Proto enum of client platforms; getNumber returns each constant's fixed wire value, 0 for
 * UNKNOWN_OS through 3 for WEB.
 */
package app.messaging.proto;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum PlatformType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    PlatformType(final int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
