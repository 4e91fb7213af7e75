/*
 * Turns parsed content blocks into Android views: each add* callback builds a TextView,
 * LinearLayout or inflated layout for one block and returns it without attaching it to the given
 * parent. The blockType fixed at construction drives every styling switch, so the same block kind
 * gets different sizes, colours and spacing per surface. Colours come from the AppConfig that
 * configProvider yields on each call, from colour resources, and from optional customization
 * modules. The static apply* helpers hold shared text styles, and most builders finish with
 * BlockLayoutUtils.applyGravity, passing whether the block is the last object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.intercom.android.sdk.blocks.lib.BlockAlignment;
import io.intercom.android.sdk.blocks.lib.interfaces.AttachmentListBlock;
import io.intercom.android.sdk.blocks.lib.interfaces.HeadingBlock;
import io.intercom.android.sdk.blocks.lib.interfaces.LinkBlock;
import io.intercom.android.sdk.blocks.lib.interfaces.LocalAttachmentBlock;
import io.intercom.android.sdk.blocks.lib.interfaces.OrderedListBlock;
import io.intercom.android.sdk.blocks.lib.interfaces.SubheadingBlock;
import io.intercom.android.sdk.blocks.lib.interfaces.UnorderedListBlock;
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.blocks.lib.models.BlockMetadata;
import io.intercom.android.sdk.blocks.lib.models.Link;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.models.ConfigModules;
import io.intercom.android.sdk.models.CustomizationColorsModel;

import java.util.List;

public final class BlockViewRenderer implements AttachmentListBlock, LocalAttachmentBlock, HeadingBlock, SubheadingBlock, LinkBlock, OrderedListBlock, UnorderedListBlock {
    /**
     * Surface style that picks the branch in each switch below; addLinkBlock also compares it
     * against ADMIN and CHAT_FULL.
     */
    public final BlockStyle blockType;
    /**
     * Source of AppConfig; every use calls get() and casts the result, and nothing from it is
     * cached in this class.
     */
    public final ValueProvider configProvider;

    public BlockViewRenderer(BlockStyle blockType, ValueProvider configProvider) {
        this.blockType = blockType;
        this.configProvider = configProvider;
    }

    /**
     * Used by CAROUSEL headings: simple break strategy, bold, 16dp bottom margin, and the
     * metadata's text colour for plain and link text when that string is non-empty. An empty
     * string keeps the view's default colours, while a non-empty string that Color.parseColor
     * cannot read makes it throw IllegalArgumentException.
     */
    public static void applyTextAppearance(TextView textView, BlockMetadata metadata) {
        textView.setBreakStrategy(0);
        textView.setTypeface(null, 1);
        BlockLayoutUtils.setMarginBottomDp(textView, 16);
        String textColor = metadata.getAppearance().getTextColor();
        if (!textColor.isEmpty()) {
            int color = Color.parseColor(textColor);
            textView.setTextColor(color);
            textView.setLinkTextColor(color);
        }
    }

    /**
     * Shared heading look: size in sp, one colour for text and links, links handled by
     * BlockLinkMovementMethod, 4dp extra line spacing and the given bottom margin; for example
     * POST headings pass 24 and 32, subheadings 15 and 16.
     */
    public static void applyHeadingStyle(TextView textView, int txtColor, int textSize, int bottomSpacingDp) {
        textView.setTextSize((float) textSize);
        textView.setTextColor(txtColor);
        textView.setLinkTextColor(txtColor);
        textView.setMovementMethod(new BlockLinkMovementMethod());
        BlockLayoutUtils.setLineSpacingDp(textView, 4);
        BlockLayoutUtils.setMarginBottomDp(textView, bottomSpacingDp);
    }

    /**
     * Caption style for list text: 14sp, 10dp bottom margin and 2dp line spacing. It leaves the
     * link colour as createTextView set it.
     */
    public static void applyCaptionStyle(TextView textView, int txtColor) {
        textView.setTextSize(14.0f);
        textView.setTextColor(txtColor);
        BlockLayoutUtils.setMarginBottomDp(textView, 10);
        BlockLayoutUtils.setLineSpacingDp(textView, 2);
    }

    /**
     * Body style for headings and subheadings outside the specially styled surfaces; unlike the
     * caption style it also recolours links.
     */
    public static void applyBodyStyle(TextView textView, int txtColor) {
        textView.setTextSize(15.0f);
        textView.setTextColor(txtColor);
        textView.setLinkTextColor(txtColor);
        BlockLayoutUtils.setLineSpacingDp(textView, 2);
        BlockLayoutUtils.setMarginBottomDp(textView, 10);
    }

    /**
     * Builds one horizontal row: a 20dp square frame holding the upload progress bar with the icon
     * stacked above it, a 1dp full-height divider with 6dp on each side, then the attachment name
     * ellipsized at its end.
     */
    @Override
    public View addAttachment(BlockAttachment attachment, BlockMetadata blockMetadata, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        AttachmentLayout attachmentLayout = new AttachmentLayout(context, null);
        BlockLayoutUtils.setLayoutSize(attachmentLayout, -2, -2);
        BlockLayoutUtils.setMarginBottomDp(attachmentLayout, 10);
        attachmentLayout.setOrientation(0);
        int iconSizePx = FootballUiUtils.dpToPx(20.0f, context);
        FrameLayout iconFrame = new FrameLayout(context);
        BlockLayoutUtils.setLayoutSize(iconFrame, iconSizePx, iconSizePx);
        ((LinearLayout.LayoutParams) iconFrame.getLayoutParams()).gravity = 8388627;
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The icon starts gone, so at first only the progress bar shows inside the frame.
        icon.setVisibility(8);
        icon.setImageResource(2131231036);
        UploadProgressBar progressBar = new UploadProgressBar(context);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        int marginPx = FootballUiUtils.dpToPx(6.0f, context);
        int widthPx = FootballUiUtils.dpToPx(1.0f, context);
        View view = new View(context);
        view.setBackgroundResource(2131099797);
        BlockLayoutUtils.setLayoutSize(view, widthPx, -1);
        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        viewParams.leftMargin = marginPx;
        viewParams.rightMargin = marginPx;
        String name = attachment.getName();
        TextView textView = new TextView(context);
        BlockLayoutUtils.setLayoutSize(textView, -2, -2);
        BlockLayoutUtils.setLineSpacingDp(textView, 2);
        textView.setGravity(8388627);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(15.0f);
        textView.setTextColor(context.getColor(2131099797));
        textView.setBackgroundResource(2131099780);
        textView.setText(name);
        // Order matters here: FrameLayout draws later children on top, so the icon covers the
        // progress bar once it is made visible.
        iconFrame.addView(progressBar);
        iconFrame.addView(icon);
        attachmentLayout.setUploadProgressBar(progressBar);
        attachmentLayout.setAttachmentIcon(icon);
        attachmentLayout.addView(iconFrame);
        attachmentLayout.addView(view);
        attachmentLayout.addView(textView);
        BlockLayoutUtils.applyGravity(attachmentLayout, 8388611, blockMetadata.isLastObject());
        return attachmentLayout;
    }

    /**
     * Stacks one AttachmentItemView per attachment in a vertical list; elements are cast to
     * BlockAttachment, so any other element type throws ClassCastException.
     */
    @Override
    public View addAttachmentList(List attachments, BlockMetadata metadata, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout listLayout = new LinearLayout(context);
        listLayout.setOrientation(1);
        listLayout.setBackgroundResource(2131099780);
        BlockLayoutUtils.setLayoutSize(listLayout, -2, -2);
        BlockLayoutUtils.setMarginBottomDp(listLayout, 10);
        int primaryColor = ((AppConfig) this.configProvider.get()).primaryColor;
        int darkText = context.getColor(2131099797);
        int lightText = context.getColor(2131099767);
        ThreadLocal threadLocal = ColorUtils.TEMP_ARRAY;
        // The contrast check needs an opaque reference colour; if this colour has any transparency
        // the method returns null and no list is built.
        if (Color.alpha(darkText) != 255) {
            io.sentry.i2.k(Integer.toHexString(darkText), "background can not be translucent: #");
            return null;
        }
        // Adding 0.05 to both luminances gives the contrast ratio tested below, and a translucent
        // primary colour is first composited over the reference colour. For example, white over
        // black gives (1.0 + 0.05) / (0 + 0.05) = 21, which keeps the primary colour, while two
        // equal colours give 1, which falls back.
        double primaryL = ColorUtils.calculateLuminance(Color.alpha(primaryColor) < 255 ? ColorUtils.compositeColors(primaryColor, darkText) : primaryColor) + 0.05d;
        double bgL = ColorUtils.calculateLuminance(darkText) + 0.05d;
        // Fall back to the light colour when the contrast ratio is too low
        if (Math.max(primaryL, bgL) / Math.min(primaryL, bgL) < 4.5d) {
            primaryColor = lightText;
        }
        int count = attachments.size();
        for (int i = 0; i < count; i++) {
            Object item = attachments.get(i);
            BlockStyle blockType = this.blockType;
            BlockAttachment attachment = (BlockAttachment) item;
            AttachmentItemView itemView = new AttachmentItemView(context, blockType, primaryColor, attachment);
            // Every item except the last gets 12dp bottom padding, so three attachments get two
            // gaps; the other padding sides are kept.
            if (i < count - 1) {
                itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), FootballUiUtils.dpToPx(12.0f, context));
            }
            listLayout.addView(itemView);
        }
        BlockLayoutUtils.applyGravity(listLayout, 8388611, metadata.isLastObject());
        return listLayout;
    }

    /**
     * The colour starts as opaque black (-16777216 is 0xFF000000). When configModules exists, it
     * is replaced by the action-contrast-white background colour, or by the action background when
     * that is null.
     */
    @Override
    public View addHeading(Spanned text, BlockAlignment alignment, BlockMetadata blockMetadata, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        TextView headingView = new TextView(context);
        headingView.setMovementMethod(new BlockLinkMovementMethod());
        BlockLayoutUtils.setLayoutSize(headingView, -2, -2);
        ValueProvider appConfigProvider = this.configProvider;
        AppConfig appConfig = (AppConfig) appConfigProvider.get();
        int color = -16777216;
        ConfigModules configModules = appConfig.configModules;
        if (configModules != null) {
            CustomizationColorsModel actionContrastWhite = configModules.getCustomization().getActionContrastWhite();
            String backgroundColor = (actionContrastWhite == null ? configModules.getCustomization().getAction() : actionContrastWhite).getBackgroundColor();
            color = Color.parseColor(backgroundColor);
        }
        // POST uses a colour contrasting with the customization colour, ARTICLE the config accent,
        // CONTAINER_CARD the customization colour itself at 20sp, and NOTE a colour resource.
        // CHAT_FULL and the default branch do the same thing: bold body style.
        switch (this.blockType) {
            case POST:
                applyHeadingStyle(headingView, IconSets.contrastingColor(color), 24, 32);
                headingView.setTypeface(Typeface.create("sans-serif-light", 0));
                break;
            case NOTE:
                applyHeadingStyle(headingView, context.getColor(2131099784), 24, 32);
                break;
            case ARTICLE:
                applyHeadingStyle(headingView, IconSets.accentColor(context, (AppConfig) appConfigProvider.get()), 24, 32);
                break;
            case CONTAINER_CARD:
                applyHeadingStyle(headingView, color, 20, 32);
                break;
            case CAROUSEL:
                // CAROUSEL skips applyHeadingStyle: after the bold, metadata-coloured appearance
                // it sets 48sp with 8dp extra line spacing converted to pixels.
                applyTextAppearance(headingView, blockMetadata);
                headingView.setTextSize(48.0f);
                headingView.setLineSpacing(FootballUiUtils.dpToPx(8.0f, headingView.getContext()), 1.0f);
                break;
            case CHAT_FULL:
                applyBodyStyle(headingView, context.getColor(2131099785));
                // applyBodyStyle leaves the typeface alone, so bold is added here.
                headingView.setTypeface(null, 1);
                break;
            default:
                applyBodyStyle(headingView, context.getColor(2131099785));
                headingView.setTypeface(null, 1);
                break;
        }
        headingView.setText(text);
        headingView.setGravity(alignment.getGravity());
        BlockLayoutUtils.applyGravity(headingView, alignment.getGravity(), blockMetadata.isLastObject());
        ViewActions.attach(headingView, new ViewAction((byte) 2));
        ViewActions.attach(headingView, new ViewAction((byte) 1));
        return headingView;
    }

    /**
     * There are two outcomes. Surfaces other than ADMIN and CHAT_FULL get a LinkPreviewView styled
     * as ADMIN, left-aligned and showing the link's HTML text. ADMIN and CHAT_FULL get an inflated
     * card with a title, an optional description and an optional author.
     */
    @Override
    public View addLinkBlock(Link link, BlockMetadata blockMetadata, ViewGroup viewGroup) {
        if (!BlockStyle.ADMIN.equals(this.blockType) && !BlockStyle.CHAT_FULL.equals(this.blockType)) {
            BlockStyle blockType = BlockStyle.ADMIN;
            LinkPreviewView newLink = new LinkPreviewView(viewGroup.getContext(), blockType, BlockAlignment.LEFT, (AppConfig) this.configProvider.get());
            newLink.setText(Html.fromHtml(link.getText(), 0));
            return newLink;
        }
        boolean isSingleObject = blockMetadata.isSingleObject();
        boolean isLastObject = blockMetadata.isLastObject();
        AppConfig config = (AppConfig) this.configProvider.get();
        Context context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        LinearLayout linkView = (LinearLayout) layoutInflater.inflate(2131559059, viewGroup, false);
        TextView textView = linkView.findViewById(2131362920);
        // Title text and title links both take the config accent colour.
        int accent = IconSets.accentColor(textView.getContext(), config);
        textView.setTextColor(accent);
        textView.setLinkTextColor(accent);
        textView.setText(link.getTitle());
        TextView description = linkView.findViewById(2131362061);
        String article = link.getDescription();
        // An empty or null description hides its view rather than leaving a blank line.
        if (TextUtils.isEmpty(article)) {
            description.setVisibility(8);
        } else {
            description.setVisibility(0);
            description.setText(article);
        }
        ImageView authorImage = linkView.findViewById(2131361895);
        TextView author = linkView.findViewById(2131361889);
        String name = link.getAuthor().getFirstName();
        // The author row shows only for a non-empty first name. The name is bolded by a span over
        // its full length before the "Written by " prefix is joined on, and concat keeps that
        // span.
        if (TextUtils.isEmpty(name)) {
            authorImage.setVisibility(8);
            author.setVisibility(8);
        } else {
            authorImage.setVisibility(0);
            author.setVisibility(0);
            SpannableString stringBuilder = new SpannableString(name);
            stringBuilder.setSpan(new StyleSpan(1), 0, name.length(), 33);
            author.setText(TextUtils.concat("Written by ", stringBuilder));
            authorImage.getResources().getDimensionPixelSize(2131165325);
            Avatar avatar = Avatar.create(link.getAuthor().getAvatar(), "");
            IconCache.loadAvatar(avatar, authorImage, (AppConfig) this.configProvider.get());
        }
        // Card styling is applied only when the block is not the sole object: a single link is
        // returned bare, with no background, padding, margin, gravity or click handling.
        if (!isSingleObject) {
            // Only links whose type is exactly "educate.article" become clickable; calling equals
            // on the literal also copes with a null link type.
            if ("educate.article".equals(link.getLinkType())) {
                linkView.setOnClickListener(new LinkClickListener(context, link, (byte) 2));
            }
            linkView.setBackground(context.getDrawable(2131230984));
            BlockLayoutUtils.setMarginBottomDp(linkView, 8);
            int padding = context.getResources().getDimensionPixelSize(2131165352);
            linkView.setPadding(padding, padding, padding, padding);
            BlockLayoutUtils.applyGravity(linkView, 8388611, isLastObject);
        }
        return linkView;
    }

    /**
     * All items go into one TextView. Each non-empty item is parsed as HTML, followed by a line
     * break unless it has the last index, and spanned with a NumberSpan labelled from its index.
     * Empty items are skipped but still counted, so ["a", "", "c"] shows "1." and "3.".
     */
    @Override
    public View addOrderedList(List items, BlockMetadata blockMetadata, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        TextView listView = createTextView(context, blockMetadata);
        // The indent in pixels comes from a dimension resource, truncated to int, and is shared by
        // every NumberSpan.
        int indent = (int) viewGroup.getResources().getDimension(2131165353);
        CharSequence result = "";
        int count = items.size();
        for (int i = 0; i < count; i++) {
            String item = (String) items.get(i);
            if (!item.isEmpty()) {
                Spanned text = Html.fromHtml(item.concat(i < count - 1 ? "<br />" : ""), 0);
                SpannableString stringBuilder = new SpannableString(text);
                // The span covers the whole item, so each number applies to its own item;
                // TextUtils.concat keeps the spans when the pieces are joined.
                stringBuilder.setSpan(new NumberSpan(indent, (i + 1) + "."), 0, text.length(), 0);
                result = TextUtils.concat(result, stringBuilder);
            }
        }
        listView.setText(result);
        BlockLayoutUtils.applyGravity(listView, 8388611, blockMetadata.isLastObject());
        return listView;
    }

    /**
     * Uses the same colour lookup as addHeading, with smaller sizes: 15sp text and a 16dp bottom
     * margin on the styled surfaces.
     */
    @Override
    public View addSubheading(Spanned text, BlockAlignment alignment, BlockMetadata blockMetadata, ViewGroup parent) {
        Context context = parent.getContext();
        TextView subHeadingView = new TextView(context);
        subHeadingView.setMovementMethod(new BlockLinkMovementMethod());
        BlockLayoutUtils.setLayoutSize(subHeadingView, -2, -2);
        ValueProvider appConfigProvider = this.configProvider;
        AppConfig appConfig = (AppConfig) appConfigProvider.get();
        int color = -16777216;
        ConfigModules configModules = appConfig.configModules;
        if (configModules != null) {
            CustomizationColorsModel actionContrastWhite = configModules.getCustomization().getActionContrastWhite();
            String backgroundColor = (actionContrastWhite == null ? configModules.getCustomization().getAction() : actionContrastWhite).getBackgroundColor();
            color = Color.parseColor(backgroundColor);
        }
        // Differences from headings: NOTE and CONTAINER_CARD share the resource colour, CAROUSEL
        // uses 34sp with 6dp spacing, CHAT_FULL is not bolded, and the default case uses the
        // customization colour (black when configModules is null) instead of a resource.
        switch (this.blockType) {
            case POST:
                applyHeadingStyle(subHeadingView, IconSets.contrastingColor(color), 15, 16);
                subHeadingView.setTypeface(Typeface.create("sans-serif-light", 0));
                break;
            case NOTE:
            case CONTAINER_CARD:
                applyHeadingStyle(subHeadingView, context.getColor(2131099784), 15, 16);
                break;
            case ARTICLE:
                applyHeadingStyle(subHeadingView, IconSets.accentColor(context, (AppConfig) appConfigProvider.get()), 15, 16);
                break;
            case CAROUSEL:
                applyTextAppearance(subHeadingView, blockMetadata);
                subHeadingView.setTextSize(34.0f);
                subHeadingView.setLineSpacing(FootballUiUtils.dpToPx(6.0f, subHeadingView.getContext()), 1.0f);
                break;
            case CHAT_FULL:
                applyBodyStyle(subHeadingView, context.getColor(2131099785));
                break;
            default:
                applyBodyStyle(subHeadingView, color);
                break;
        }
        subHeadingView.setText(text);
        subHeadingView.setGravity(alignment.getGravity());
        BlockLayoutUtils.applyGravity(subHeadingView, alignment.getGravity(), blockMetadata.isLastObject());
        ViewActions.attach(subHeadingView, new ViewAction((byte) 2));
        ViewActions.attach(subHeadingView, new ViewAction((byte) 1));
        return subHeadingView;
    }

    /**
     * Mirrors addOrderedList, except that each kept item gets a BulletItemSpan at the same indent,
     * so skipped empty items leave no visible trace in the output.
     */
    @Override
    public View addUnorderedList(List items, BlockMetadata blockMetadata, ViewGroup parent) {
        Context context = parent.getContext();
        TextView listView = createTextView(context, blockMetadata);
        int indentPx = (int) parent.getResources().getDimension(2131165353);
        CharSequence displayText = "";
        int size = items.size();
        for (int index = 0; index < size; index++) {
            String text = (String) items.get(index);
            if (!text.isEmpty()) {
                Spanned htmlText = Html.fromHtml(text.concat(index < size - 1 ? "<br />" : ""), 0);
                SpannableString spannable = new SpannableString(htmlText);
                spannable.setSpan(new BulletItemSpan(context, indentPx), 0, htmlText.length(), 0);
                displayText = TextUtils.concat(displayText, spannable);
            }
        }
        listView.setText(displayText);
        BlockLayoutUtils.applyGravity(listView, 8388611, blockMetadata.isLastObject());
        return listView;
    }

    /**
     * Common base for list text: links take the config primary colour and are handled by
     * BlockLinkMovementMethod, the size wraps its content, and a 4dp start margin is set before
     * the per-surface branch. The margin cast expects setLayoutSize to have given the view
     * margin-capable layout params.
     */
    public TextView createTextView(Context context, BlockMetadata metadata) {
        TextView textView = new TextView(context);
        textView.setLinkTextColor(((AppConfig) this.configProvider.get()).primaryColor);
        textView.setMovementMethod(new BlockLinkMovementMethod());
        BlockLayoutUtils.setLayoutSize(textView, -2, -2);
        ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).setMarginStart(FootballUiUtils.dpToPx(4.0f, textView.getContext()));
        // ARTICLE, NOTE and CONTAINER_CARD share one resource colour, and POST differs from them
        // only in colour; all use 16sp, a 16dp bottom margin and 4dp line spacing.
        switch (this.blockType) {
            case ARTICLE:
            case NOTE:
            case CONTAINER_CARD:
                int color = context.getColor(2131099784);
                textView.setTextSize(16.0f);
                textView.setTextColor(color);
                BlockLayoutUtils.setMarginBottomDp(textView, 16);
                BlockLayoutUtils.setLineSpacingDp(textView, 4);
                return textView;
            case POST:
                int txtColor = context.getColor(2131099797);
                textView.setTextSize(16.0f);
                textView.setTextColor(txtColor);
                BlockLayoutUtils.setMarginBottomDp(textView, 16);
                BlockLayoutUtils.setLineSpacingDp(textView, 4);
                return textView;
            case ADMIN:
                int adminColor = context.getColor(2131099785);
                applyCaptionStyle(textView, adminColor);
                return textView;
            case CHAT_FULL:
                int chatColor = context.getColor(2131099785);
                applyCaptionStyle(textView, chatColor);
                // CHAT_FULL clears the movement method set above, so BlockLinkMovementMethod does
                // not handle link spans there.
                textView.setMovementMethod(null);
                return textView;
            case CAROUSEL:
                // CAROUSEL takes 20sp, and takes the metadata colour only when one is given; with
                // an empty colour string the view keeps its default text colour and primary-colour
                // links.
                textView.setTextSize(20.0f);
                String textColor = metadata.getAppearance().getTextColor();
                if (!textColor.isEmpty()) {
                    int parsedColor = Color.parseColor(textColor);
                    textView.setTextColor(parsedColor);
                    textView.setLinkTextColor(parsedColor);
                }
                return textView;
            default:
                int defaultColor = context.getColor(2131099797);
                applyCaptionStyle(textView, defaultColor);
                return textView;
        }
    }
}
