/*
 * A base fragment that records a page view through AmazonHelper when it becomes visible: on
 * resume, and whenever it is un-hidden. The referral starts as getReferralName and is replaced by
 * the arguments' referral extra when the view is recorded before any resume. It falls back to
 * Value.DEFAULT when null. Subclasses turn tracking off by overriding shouldTrackPageView.
 */
package se.velrivik.livescore.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.utils.tracking.AmazonHelper;
import se.velrivik.livescore.utils.tracking.Value;

@Deprecated
public class TrackedFragment extends Fragment {

   protected AmazonService amazonService;
   private boolean hasResumed = false;

   public void didShow() {
      trackPageView();
   }

   public void didHide() {
   }

   protected String getReferralName() {
      return Value.DEFAULT.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getAmazonService();
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (hidden) {
         didHide();
      } else {
         didShow();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      hasResumed = true;
      if (!isHidden()) {
         Fragment parentFragment = getParentFragment();
         // A fragment with no parent fragment records nothing on resume; only
         // onHiddenChanged(false) or a direct didShow call reaches it.
         if (parentFragment != null && !parentFragment.isHidden()) {
            didShow();
         }
      }
   }

   /**
    * Fetched lazily from the application and stays null while the fragment has no activity.
    */
   protected AmazonService getAmazonService() {
      if (amazonService == null) {
         Activity activity = getActivity();
         if (activity != null) {
            amazonService = ((ForzaApplication) activity.getApplication()).getAmazonService();
         }
      }
      return amazonService;
   }

   protected void trackPageView() {
      if (!shouldTrackPageView()) {
         return;
      }

      Activity activity = getActivity();
      if (activity != null) {
         String referral = null;

         referral = getReferralName();
         // onResume sets hasResumed before calling didShow, so the arguments are only read for a
         // view recorded before the first resume.
         if (!hasResumed) {
            Bundle extras = getArguments();
            if (extras != null) {
               referral = extras.getString("intent_extra_referral");
            }
         }
         if (referral == null) {
            referral = Value.DEFAULT.getValue();
         }
         AmazonHelper.recordFragmentViewLoaded(getActivity(), this, referral);
      }
   }

   protected boolean shouldTrackPageView() {
      return true;
   }

}
