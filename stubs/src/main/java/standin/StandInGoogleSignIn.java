/*
 * Stand-in for Google sign-in on the device: the system credential service (Context.CREDENTIAL_SERVICE,
 * which androidx.credentials' CredentialManager uses first from Android 14 on) with Google Play
 * services' account provider behind it. Not a library class. Robolectric's own "credential" service
 * never answers; a run registers this one in its place (in Robolectric: ShadowServiceManager
 * .addBinderService with a delegating proxy of android.credentials.ICredentialManager) and chooses
 * the Google account the user picks in the account sheet, or that the user closes the sheet.
 * A Google ID request is answered with a GoogleIdTokenCredential: id = the account's e-mail,
 * id token = an unsigned JWT carrying it (RS256 header, fake signature).
 */
package standin;

import android.credentials.Credential;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.credentials.IGetCredentialCallback;
import android.os.ICancellationSignal;
import android.os.RemoteException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class StandInGoogleSignIn {
  /** The e-mail of the Google account the user picks; null: the user closes the account sheet. */
  public static volatile String account;
  /** If set, a GetCredentialException type answered instead (e.g. TYPE_INTERRUPTED). */
  public static volatile String error;

  /** ICredentialManager.executeGetCredential, as the system service answers it. */
  public ICancellationSignal executeGetCredential(GetCredentialRequest request, IGetCredentialCallback callback,
      String callingPackage) throws RemoteException {
    boolean google = false;
    for (CredentialOption option : request.getCredentialOptions()) {
      google |= GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType());
    }
    String email = account;
    if (!google) {
      callback.onError(GetCredentialException.TYPE_NO_CREDENTIAL, "No credential for this request");
    } else if (error != null) {
      callback.onError(error, "Sign-in failed");
    } else if (email == null) {
      callback.onError(GetCredentialException.TYPE_USER_CANCELED, "The user closed the account sheet");
    } else {
      GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
          .setId(email).setIdToken(idToken(email)).setDisplayName(email.substring(0, email.indexOf('@'))).build();
      callback.onResponse(new GetCredentialResponse(new Credential(credential.getType(), credential.getData())));
    }
    return null;
  }

  /** An unsigned Google-style ID token (JWT) for the account. */
  public static String idToken(String email) {
    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
    String payload = "{\"iss\":\"https://accounts.google.com\",\"sub\":\"" + Math.abs(email.hashCode())
        + "\",\"email\":\"" + email + "\",\"email_verified\":true}";
    return b64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + b64.encodeToString("stand-in".getBytes());
  }
}
