/*
 * Shows a popup ad as a Material alert dialog whose body is a ComposeView. The fragment's Kodein
 * container is built lazily from the nearest available parent container. The Compose content takes
 * its DI from the view's context and wraps the ad in the app theme. It dismisses the dialog when
 * no URL was passed.
 */
package se.velrivik.livescore.ad_system.popup_advert

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.ad_system.R

class PopupAdDialogFragment :
  AppCompatDialogFragment(),
  KodeinAware {
  // Extends the parent fragment's Kodein, else the closest KodeinAware context, else the application's
  override val kodein = Kodein.lazy {
    val parent = parentFragment
    val fragmentContext = context
    // With neither a parent fragment nor a context, nothing is extended.
    if (parent != null && parent is KodeinAware) {
      extend(parent.kodein)
    } else if (fragmentContext != null) {
      val self: Any = this@PopupAdDialogFragment
      var current: Context? = fragmentContext
      // Unwraps ContextWrapper base contexts, skipping the fragment itself, until one is
      // KodeinAware or the chain ends at null.
      while (current != null && (current == self || current !is KodeinAware)) {
        current = (current as? ContextWrapper)?.baseContext
      }
      // The application context must be KodeinAware, or this cast throws.
      val closest = (current as? KodeinAware) ?: (fragmentContext.applicationContext as KodeinAware)
      extend(closest.kodein)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = MaterialAlertDialogBuilder(requireContext(), R.style.PopupAdDialog)
    val composeView = ComposeView(requireContext())
    composeView.setContent {
      // The cast throws unless the view's context is KodeinAware.
      ProvideDiCompat(LocalContext.current as KodeinAware) {
        ForzaTheme(rememberThemeState()) {
          val contentUrl = arguments?.getString("content_url")
          if (contentUrl == null) {
            // A missing URL dismisses the dialog during composition instead of showing an ad.
            dismiss()
          } else {
            PopupAd(contentUrl, this::dismiss)
          }
        }
      }
    }
    composeView.disableForceDarkHack()
    return builder.setView(composeView).create()
  }

  companion object {
    /**
     * Stores the URL under the key onCreateDialog reads, so a null URL leads to self-dismissal.
     */
    fun newInstance(contentUrl: String?) =
      PopupAdDialogFragment().apply {
        arguments = Bundle().apply {
          putString("content_url", contentUrl)
        }
      }
  }
}
