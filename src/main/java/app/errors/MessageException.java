/*
 * Exception that carries only a detail message, handed unchanged to its superclass constructor.
 */
package app.errors;

import com.google.android.gms.internal.ads.bm;

public final class MessageException extends bm {
  public MessageException(String detailMessage) {
    super(detailMessage);
  }
}
