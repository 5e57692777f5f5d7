/*
 * Proto enum of message kinds; getNumber gives each constant's wire value, from 0 for UNKNOWN to 3
 * for DISPLAY_NOTIFICATION.
 */
package app.messaging.proto;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(final int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
