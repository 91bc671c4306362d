/*
 * Callback that receives an AuthSession; it is added and removed through AuthInterop.
 */
package app.auth;

public interface AuthStateListener{

    void onAuthStateChanged(AuthSession session);

}
