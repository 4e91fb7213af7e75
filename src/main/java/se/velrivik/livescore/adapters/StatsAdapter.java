/*
 * Binds match statistics as list rows, each showing the home and away numbers under a title chosen
 * by stat type. The first data row also shows both team names above it, ball possession rows show
 * percentages in a taller layout, and possession, shots, shots on goal and corner kicks add a
 * split bar coloured from the teams' themes. Because rows are recycled, every bind resets the
 * visibility, height and title placement that an earlier bind may have changed.
 */
package se.velrivik.livescore.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import se.velrivik.livescore.R;

import java.util.Locale;

import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.domain.Stat;
import se.velrivik.livescore.domain.StatType;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.android.ColorKt;
import se.velrivik.livescore.view.DrawUtils;

public class StatsAdapter extends BaseListAdapter<Stat> {

  private MatchInfo matchInfo;
  private Resources resources;

  public StatsAdapter(Context context, MatchInfo matchInfo) {
    super(context, R.layout.view_list_item_stats);

    this.matchInfo = matchInfo;

    resources = context.getResources();

    // Ids come from getItemId, which uses the stat's title resource.
    setHasStableIds(true);

  }

  /**
   * Zero marks a type with no title; the bind hides such rows' header and bars, and getItemId
   * returns it as the id.
   */
  private int getStatNameResId(StatType statType) {

    switch (statType) {

      case BALL_POSSESSION:
        return R.string.ball_possession;
      case SHOTS:
        return R.string.shots;
      case SHOTS_ON_GOAL:
        return R.string.shots_on_goal;
      case GOAL_KEEPER_SAVES:
        return R.string.goal_keeper_saves;
      case CORNER_KICKS:
        return R.string.corner_kicks;
      case OFFSIDES:
        return R.string.offsides;
      case FREE_KICKS:
        return R.string.free_kicks;
      case THROW_INS:
        return R.string.throw_ins;
      case GOAL_KICKS:
        return R.string.goal_kicks;
      default:
        return 0;
    }

  }

  @Override
  protected BaseViewHolder<Stat> createViewHolder(View convertView, int viewType) {
    StatsViewHolder holder = new StatsViewHolder(convertView);

    holder.titleView = (TextView) convertView.findViewById(R.id.title);
    // The layout's own top margin is kept so that rows bound after a possession row can restore
    // it.
    holder.titleTopMargin = ((RelativeLayout.LayoutParams) holder.titleView.getLayoutParams()).topMargin;

    holder.barContainer = convertView.findViewById(R.id.bars_container);
    holder.homeTeamName = (TextView) convertView.findViewById(R.id.home_team_name);
    holder.awayTeamName = (TextView) convertView.findViewById(R.id.away_team_name);
    holder.homeBar = convertView.findViewById(R.id.home_bar);
    holder.awayBar = convertView.findViewById(R.id.away_bar);
    holder.homeValueText = (TextView) convertView.findViewById(R.id.home_value);
    holder.awayValueText = (TextView) convertView.findViewById(R.id.away_value);
    holder.homePercentText = (TextView) convertView.findViewById(R.id.home_percent);
    holder.awayPercentText = (TextView) convertView.findViewById(R.id.away_percent);
    holder.headerView = convertView.findViewById(R.id.container);

    return holder;
  }

  @Override
  public long getItemId(int position) {
    // Header and footer positions get the fixed ids -1 and -2, a data row gets its title resource
    // id, and a null item gets 0.
    if (isHeaderContainer(position)) return -1;
    if (isFooterContainer(position)) return -2;
    Stat stat = getItem(position);
    if (stat != null) {
      return getStatNameResId(stat.getStatType());
    }
    return 0;
  }

  @Override
  public int getItemViewTypeInternal(int position) {
    // Only the first data row is a header row; every row after it is normal.
    if (position == getIndexOfFirstObject())
      return AdapterViewType.HEADER_VIEW_TYPE.getId();
    return AdapterViewType.NORMAL_VIEW_TYPE.getId();
  }

  @Override
  protected boolean hasHeaderAndFooter() {
    return true;
  }

  @Override
  protected void updateItemViewAndViewHolder(View convertView, Stat stat, BaseViewHolder<Stat> viewHolder, ViewGroup viewGroup) {

    StatsViewHolder holder = (StatsViewHolder) viewHolder;

    // Defaults for a plain row, set first because the view may come from a possession row.
    holder.homeValueText.setVisibility(View.VISIBLE);
    holder.awayValueText.setVisibility(View.VISIBLE);
    holder.homePercentText.setVisibility(View.GONE);
    holder.awayPercentText.setVisibility(View.GONE);

    // Numbers are formatted with the device locale, so the digits follow that locale.
    holder.homeValueText.setText(String.format(Locale.getDefault(), "%d", stat.getHomeStatNumber()));
    holder.awayValueText.setText(String.format(Locale.getDefault(), "%d", stat.getAwayStatNumber()));

    int nameRes = getStatNameResId(stat.getStatType());
    // For unlabeled types the title is cleared and the header and bars are hidden.
    if (nameRes != 0) {
      holder.titleView.setText(nameRes);

      Team homeTeam = matchInfo.getMatch().getHomeTeam();
      Team awayTeam = matchInfo.getMatch().getAwayTeam();

      String homeTeamName = homeTeam.getNameWithDescription(getContext());
      String awayTeamName = awayTeam.getNameWithDescription(getContext());
      // The row's position from getPosition decides whether the team names are shown.
      if (getItemViewTypeInternal(getPosition(stat)) == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
        holder.headerView.setVisibility(View.VISIBLE);
        // A null name leaves the text the recycled view already had.
        if (homeTeamName != null) {
          holder.homeTeamName.setText(homeTeamName);
        }
        if (awayTeamName != null) {
          holder.awayTeamName.setText(awayTeamName);
        }
      } else {
        holder.headerView.setVisibility(View.GONE);
      }

      // The sum of both numbers is the divisor when the bar weight is computed below.
      int sumTotal = stat.getAwayStatNumber() + stat.getHomeStatNumber();

      // Default height, replaced below for possession rows and for the header row.
      convertView.getLayoutParams().height = resources.getDimensionPixelSize(R.dimen.stats_item_height);

      // Possession values are shown as percentages in place of the plain numbers.
      if (stat.getStatType() == StatType.BALL_POSSESSION) {

        holder.homeValueText.setVisibility(View.GONE);
        holder.awayValueText.setVisibility(View.GONE);
        holder.homePercentText.setVisibility(View.VISIBLE);
        holder.awayPercentText.setVisibility(View.VISIBLE);


        int homePercentage = stat.getHomeStatNumber();
        int awayPercentage = stat.getAwayStatNumber();

        // Only a mirrored pair out of range is corrected, e.g. -5 and 105 become 0 and 100; 110
        // with 10 is shown unchanged.
        if (homePercentage < 0 && awayPercentage > 100) {
          homePercentage = 0;
          awayPercentage = 100;
        } 
        
        if(awayPercentage < 0 && homePercentage > 100) {
          awayPercentage = 0;
          homePercentage = 100;
        }

        holder.homePercentText.setText(String.format(Locale.getDefault(), "%d%%", homePercentage));
        holder.awayPercentText.setText(String.format(Locale.getDefault(), "%d%%", awayPercentage));

        // Possession rows are taller and pin the title to the top with a margin. Other rows undo
        // this on the recycled title's params.
        convertView.getLayoutParams().height = resources.getDimensionPixelSize(R.dimen.stats_item_height_extended);

        RelativeLayout.LayoutParams textviewParams = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
        textviewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textviewParams.topMargin = resources.getDimensionPixelSize(R.dimen.stats_title_padding);
        holder.titleView.setLayoutParams(textviewParams);

      } else {
        holder.homeValueText.setVisibility(View.VISIBLE);
        holder.awayValueText.setVisibility(View.VISIBLE);
        holder.homePercentText.setVisibility(View.GONE);
        holder.awayPercentText.setVisibility(View.GONE);

        RelativeLayout.LayoutParams textviewParams = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
        textviewParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        textviewParams.topMargin = holder.titleTopMargin;
        holder.titleView.setLayoutParams(textviewParams);

        if (getItemViewTypeInternal(getPosition(stat)) == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
          // A non-possession header row is tall enough for the team header, the legend and the
          // stat row itself.
          convertView.getLayoutParams().height =
            resources.getDimensionPixelSize(R.dimen.stats_headerlayout_height) 
              + resources.getDimensionPixelSize(R.dimen.legend_height) 
                + resources.getDimensionPixelSize(R.dimen.stats_item_height);
        }
      }

      // Only these four types get a bar; other labelled rows hide the bar container.
      if (stat.getStatType() == StatType.BALL_POSSESSION
        || stat.getStatType() == StatType.SHOTS
        || stat.getStatType() == StatType.SHOTS_ON_GOAL
        || stat.getStatType() == StatType.CORNER_KICKS) {

        holder.barContainer.setVisibility(View.VISIBLE);

        // E.g. home 3 and away 7 give 7 / 10 * 100 = 70, which is then clamped to the configured
        // minimum and maximum and becomes the home bar's layout weight.
        int homePercent = (int) ((float) stat.getAwayStatNumber() / (float) sumTotal * 100.0f);
        int maxSize = resources.getInteger(R.integer.max_bar_size_percent);
        int minSize = resources.getInteger(R.integer.min_bar_size_percent);
        if (homePercent > maxSize) {
          homePercent = maxSize;

        } else if (homePercent < minSize) {
          homePercent = minSize;
        }
        // A width of 0 with a weight lets the bar take its share of the row; -1 is MATCH_PARENT
        // for the height.
        holder.homeBar.setLayoutParams(new TableLayout.LayoutParams(0, -1, homePercent));

        ForzaTheme homeTheme = matchInfo.getHomeTeamTheme();
        ForzaTheme awayTheme = matchInfo.getAwayTeamTheme();

        int homeBarColor;
        // A team with no theme or no primary colour falls back to the default home or away colour.
        if (homeTheme == null
          || homeTheme.getPrimaryColor() == null) {
          homeBarColor = getContext().getColor(R.color.home_bar_color);
        } else {
          homeBarColor = homeTheme.getPrimaryColor();
        }
        int awayBarColor;

        if (awayTheme == null
          || awayTheme.getPrimaryColor() == null) {
          awayBarColor = getContext().getColor(R.color.away_bar_color);
        } else {
          awayBarColor = awayTheme.getPrimaryColor();
        }

        double distance = DrawUtils.colorDistance(homeBarColor, awayBarColor, false);
        // Colours closer than 100 by DrawUtils.colorDistance are pushed apart: if one has
        // luminance under 0.01 it is lightened and the other darkened, otherwise only the away
        // colour is darkened, each by 0.1.
        if (distance < 100) {
          double homeBarColorLuminance = ColorUtils.calculateLuminance(homeBarColor);
          double awayBarColorLuminance = ColorUtils.calculateLuminance(awayBarColor);

          if (homeBarColorLuminance < 0.01) {
            homeBarColor = DrawUtils.lighten(homeBarColor, 0.1);
            awayBarColor = DrawUtils.darken(awayBarColor, 0.1);

          } else if (awayBarColorLuminance < 0.01) {
            homeBarColor = DrawUtils.darken(homeBarColor, 0.1);
            awayBarColor = DrawUtils.lighten(awayBarColor, 0.1);

          } else {
            awayBarColor = DrawUtils.darken(awayBarColor, 0.1);
          }
        }

        // Both bars are drawn at 70% opacity after any adjustment.
        homeBarColor = ColorKt.setOpacityForRGB(homeBarColor, 0.7f);
        awayBarColor = ColorKt.setOpacityForRGB(awayBarColor, 0.7f);

        holder.awayBar.setBackgroundColor(awayBarColor);
        holder.homeBar.setBackgroundColor(homeBarColor);

      } else {
        holder.barContainer.setVisibility(View.GONE);
      }
    } else {
      holder.titleView.setText("");
      holder.headerView.setVisibility(View.GONE);
      holder.barContainer.setVisibility(View.GONE);
      convertView.getLayoutParams().height = resources.getDimensionPixelSize(R.dimen.stats_item_height);
    }
  }

  /**
   * Holds the row's views, found once in createViewHolder, plus the title's original top margin.
   */
  private static class StatsViewHolder extends BaseViewHolder<Stat> {

    TextView titleView;
    int titleTopMargin;
    TextView homeTeamName;
    TextView awayTeamName;
    View barContainer;
    View headerView;
    TextView homeValueText;
    TextView awayValueText;
    TextView homePercentText;
    TextView awayPercentText;
    View awayBar;
    View homeBar;

    public StatsViewHolder(View view) {
      super(view);
    }
  }
}
