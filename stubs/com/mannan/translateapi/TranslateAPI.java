// Stand-in for the TranslateAPI library (com.mannan.translateapi), which no reachable registry
// serves. The real one asks an online translation service; this one opens no connection. It
// answers as a network reply would: after the call has returned, on the main thread. The answer
// is the text marked with the target language, e.g. "[fr] hello".
package com.mannan.translateapi;

import android.os.Handler;
import android.os.Looper;

public class TranslateAPI {

  public interface TranslateListener {
    void onSuccess(String translatedText);

    void onFailure(String errorText);
  }

  private TranslateListener listener;

  /** Starts the request at once; the listener set afterwards receives the reply. */
  public TranslateAPI(final String source, final String target, final String text) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener == null) {
          return;
        }
        if (text == null || text.trim().isEmpty()) {
          listener.onFailure("Nothing to translate");
        } else if (target == null || target.isEmpty()) {
          listener.onFailure("No target language");
        } else {
          listener.onSuccess("[" + target + "] " + text);
        }
      }
    });
  }

  public void setTranslateListener(TranslateListener listener) {
    this.listener = listener;
  }
}
