/* Stand-in for the unidentified library options passed with sequence.SequenceSource to datastore.DialogHolder (kind 4); no member is called. */
package sequence;

public interface SequenceOptions {
}
