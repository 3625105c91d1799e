package ba.pujanpujari.retrofitnetwork;

/**
 * Callback with three outcomes for one request.
 */
public interface DownlodableCallback<T> {
     void onSuccess(T responseBody);

     void onFailure(String message);

     /**
      * Called instead of onFailure when the request is rejected as unauthorized; code is the HTTP
      * status of the reply.
      */
     void onUnauthorized(int code);
}
