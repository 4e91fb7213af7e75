package se.velrivik.livescore.remote;

/**
 * Metadata sent with a search request: the sequence number of the request, counted from 1 and
 * raised for each later request, so responses can be matched to their requests.
 */
public class SearchMetaData {

    private int sequenceNumber;

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void incrementSequenceNumber() {
        sequenceNumber++;
    }
}
