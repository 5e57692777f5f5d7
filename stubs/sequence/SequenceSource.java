/* Stand-in for an unidentified library source that datastore.DialogHolder (kind 4) keeps as its target; no member is called. */
package sequence;

public interface SequenceSource {
}
