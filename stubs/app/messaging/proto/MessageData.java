/* Stand-in for Firebase Messaging's MessagingClientEvent, the payload that app.messaging.proto.MessageWrapper holds. */
package app.messaging.proto;

public class MessageData {
}
