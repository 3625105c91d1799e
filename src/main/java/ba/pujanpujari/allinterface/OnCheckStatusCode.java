/*
 * Callback that receives the response code once checkStatusCode has handled it.
 */
package ba.pujanpujari.allinterface;

public interface OnCheckStatusCode {
    void statuscode(int responsecode);
}
