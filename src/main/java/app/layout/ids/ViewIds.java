/*
 * Fifty-eight view identifiers held as int constants. All the values are distinct and fall between
 * 2131296280 and 2131296931, but they are not in declaration order, so a field's position says
 * nothing about its value. rootView differs from IdIds.idRoot, so the two constants are not
 * interchangeable.
 */
package app.layout.ids;

public final class ViewIds {
    /**
     * The values 2131296280 to 2131296312 form an unbroken run of 33 identifiers, spread across
     * fields throughout the list, with frameView at the low end and flowGroup at the high end.
     */
    public static final int bottomGuideline = 2131296303;
    public static final int topGuideline = 2131296289;
    public static final int startBarrier = 2131296302;
    public static final int endBarrier = 2131296899;
    public static final int chainHead = 2131296896;
    public static final int chainTail = 2131296294;
    public static final int centerVertical = 2131296281;
    public static final int bottomBarrier = 2131296308;
    public static final int centerHorizontal = 2131296282;
    public static final int ratioView = 2131296926;
    public static final int flowGroup = 2131296312;
    public static final int labelView = 2131296310;
    public static final int imageView = 2131296931;
    public static final int textView = 2131296300;
    public static final int iconView = 2131296284;
    public static final int buttonView = 2131296633;
    public static final int checkView = 2131296288;
    public static final int switchView = 2131296792;
    public static final int sliderView = 2131296893;
    public static final int listView = 2131296897;
    public static final int gridView = 2131296906;
    public static final int progressView = 2131296436;
    public static final int pagerView = 2131296894;
    public static final int scrollView = 2131296900;
    public static final int tabView = 2131296283;
    public static final int menuView = 2131296292;
    /**
     * dividerView directly follows buttonView in value, and dialogView likewise directly follows
     * switchView.
     */
    public static final int dividerView = 2131296634;
    public static final int spinnerView = 2131296295;
    public static final int toolbarView = 2131296305;
    public static final int drawerView = 2131296905;
    public static final int navView = 2131296285;
    public static final int sheetView = 2131296737;
    public static final int cardView = 2131296286;
    public static final int badgeView = 2131296293;
    public static final int chipView = 2131296891;
    public static final int tagView = 2131296890;
    public static final int stackView = 2131296898;
    public static final int frameView = 2131296280;
    public static final int overlayView = 2131296888;
    public static final int panelView = 2131296306;
    public static final int headerView = 2131296895;
    public static final int footerView = 2131296291;
    public static final int dialogView = 2131296793;
    public static final int popupView = 2131296311;
    public static final int hintView = 2131296304;
    public static final int errorView = 2131296892;
    public static final int counterView = 2131296600;
    public static final int summaryView = 2131296290;
    public static final int captionView = 2131296309;
    public static final int rootView = 2131296301;
    public static final int bannerView = 2131296299;
    public static final int avatarView = 2131296297;
    public static final int thumbView = 2131296889;
    public static final int tooltipView = 2131296287;
    public static final int toggleView = 2131296564;
    public static final int searchView = 2131296298;
    public static final int pickerView = 2131296296;
    public static final int sidebarView = 2131296307;
}
