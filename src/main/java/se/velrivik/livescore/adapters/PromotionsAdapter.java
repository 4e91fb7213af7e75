/*
 * Binds promotion web-view ads to list rows made of title, detail and date text views. A row's
 * detail text is bold until its locale-based promotion hash appears in the read set given at
 * construction. The detail and date views are hidden when their text is empty. Dates arrive as
 * yyyy-MM-dd and are reformatted for display; a date that fails to parse is logged and hidden.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

import se.velrivik.livescore.R;
import se.velrivik.livescore.ad_system.model.ForzaAd;
import se.velrivik.livescore.ads.ForzaAdExtensionsKt;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;

public class PromotionsAdapter extends BaseListAdapter<ForzaAd.WebViewAd.DefaultWebViewAd> {

  /**
   * Supplied by the caller and only queried here, never changed.
   */
  private final Set<Long> readHashes;

  public PromotionsAdapter(Context context, int resourceId, Set<Long> readHashes) {
    super(context, resourceId);
    this.readHashes = readHashes;
  }

  @Override
  protected void updateItemViewAndViewHolder(View v, ForzaAd.WebViewAd.DefaultWebViewAd data, BaseListAdapter.BaseViewHolder<ForzaAd.WebViewAd.DefaultWebViewAd> viewHolder, ViewGroup parent) {
    PromotionViewHolder holder = ((PromotionViewHolder) viewHolder);

    Locale locale = Locale.getDefault();
    // Only the detail view's weight tracks read state, and it is set on every bind in both
    // branches.
    if (readHashes.contains(ForzaAdExtensionsKt.getPromotionHash(data, locale))) {
      holder.detailView.setTypeface(null, Typeface.NORMAL);
    } else {
      holder.detailView.setTypeface(null, Typeface.BOLD);
    }

    holder.titleView.setText(data.getText());

    String detailText = data.getDetailText();
    // Visibility is set in both branches, so each bind decides it afresh.
    if (!detailText.isEmpty()) {
      holder.detailView.setText(detailText);
      holder.detailView.setVisibility(View.VISIBLE);
    } else {
      holder.detailView.setVisibility(View.GONE);
    }

    String dateText = data.getDisplayDate();
    if (!dateText.isEmpty()) {
      // A new formatter is made per bind. parse reads from the start of the text and may ignore
      // trailing characters after a valid year-month-day.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
      try {
        holder.dateView.setText(Util.formatDate(getContext(), sdf.parse(dateText)));
        holder.dateView.setVisibility(View.VISIBLE);
      } catch (ParseException e) {
        ForzaLogger.logException("PromotionsAdapter", "date format error", e);
        holder.dateView.setVisibility(View.GONE);
      }
    } else {
      holder.dateView.setVisibility(View.GONE);
    }
  }

  /**
   * Looks up the three text views once per holder so that binding a row needs no further lookups.
   */
  @Override
  protected BaseViewHolder<ForzaAd.WebViewAd.DefaultWebViewAd> createViewHolder(View v, int position) {
    PromotionViewHolder holder = new PromotionViewHolder(v);
    holder.titleView = ((TextView) v.findViewById(R.id.promotion_title));
    holder.detailView = ((TextView) v.findViewById(R.id.promotion_detail));
    holder.dateView = ((TextView) v.findViewById(R.id.promotion_date));
    return holder;
  }

  private static class PromotionViewHolder extends BaseViewHolder<ForzaAd.WebViewAd.DefaultWebViewAd> {
    PromotionViewHolder(View view) {
      super(view);
    }

    TextView titleView;
    TextView detailView;
    TextView dateView;
  }
}
