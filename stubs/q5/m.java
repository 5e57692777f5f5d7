/* Stand-in for the message type of the (unidentified) SDK whose app.callback.MessageCallback receives it. */
package q5;

public class m {
}
