/*
 * Holds nothing but one public static final int per name. The values climb by one down the
 * listing, from _all at 0 to companyGroup at 534. Nothing here reads, checks or changes a value,
 * so a caller gets an entry only by naming its field. Each value is a literal, so the compiler
 * ties no number to where its line sits, and keeping the count running by one is left to whoever
 * edits the listing. Javac rejects a field name given twice, but nothing catches two fields given
 * the same number, so a hand-added entry needs a value that no other field holds.
 */
package com.caldetix.jasoseol;

/**
 * Table of int ids, one per name, numbered densely from 0 upward with no gaps or repeats. The last
 * sorted entry, yearsVisibility, is 533; companyGroup (534) follows it out of order, so there are
 * 535 ids. The sorted names are ordered by String.compareTo,
 * which compares UTF-16 code units, so '_' and uppercase letters sort before lowercase ones. Each
 * value is just the name's position in that order, so inserting or removing a name shifts the
 * value of every name after it. Every field is a static final int set from a literal, which makes
 * it a compile-time constant. javac copies the number into each class that reads it, so a class
 * compiled against an older table keeps the old numbers until it is recompiled too. Numbers stored
 * or sent outside the process can mean a different name after the table changes. The class has
 * only static members: it is not final and has the default constructor, but an instance holds
 * nothing.
 */
public class BindingIds {
  /**
   * At 0, _all is the lowest id. '_' is code unit 95 and 'a' is 97, so an underscore name sorts
   * before any name that starts with a lowercase letter.
   */
  public static final int _all = 0;

  /**
   * _message (1) sorts before _targetMessage (2) because, after the shared '_', 'm' (109) is below
   * 't' (116).
   */
  public static final int _message = 1;

  /**
   * _targetMessage (2) and targetMessage (484) differ only by the leading '_', yet they are
   * separate entries 482 apart, so using one in place of the other addresses a different id.
   */
  public static final int _targetMessage = 2;

  /**
   * veltaRo sorts before activity because uppercase 'I' (73) is less than 'c' (99). Ordering is
   * by code unit, not case-insensitive, so these two are 3 and 4.
   */
  public static final int veltaRo = 3;

  /**
   * activity (4) precedes adEmpty (5) because their second code units are 'c' (99) and 'd' (100).
   */
  public static final int activity = 4;

  public static final int adEmpty = 5;

  /**
   * adEmpty (5) comes before adapter (6) because the third code units are 'E' (69) and 'a' (97),
   * so case decides the order, not the letter.
   */
  public static final int adapter = 6;

  public static final int address = 7;

  public static final int admissionMonth = 8;

  public static final int admissionYear = 9;

  /**
   * The five ai-prefixed names from 10 to 14 are ordered by the code unit after 'ai': 'B', 'C',
   * 'E', 'G', 'L'.
   */
  public static final int aiBachelorsAdapter = 10;

  public static final int aiCertificateExamsAdapter = 11;

  public static final int aiExperiencesAdapter = 12;

  public static final int aiGraduateSchoolsAdapter = 13;

  public static final int aiLanguageExamsAdapter = 14;

  public static final int alarmAdapter = 15;

  public static final int alertContent = 16;

  public static final int alertLogin = 17;

  public static final int alertMessage = 18;

  public static final int allCheck = 19;

  public static final int allRecommendedChips = 20;

  /**
   * 'C' (67) is below 'T' (84), which puts animationForChannelChatButton at 21, one before
   * animationForTooltip at 22.
   */
  public static final int animationForChannelChatButton = 21;

  public static final int animationForTooltip = 22;

  public static final int answerBackgroundColor = 23;

  public static final int answerCount = 24;

  public static final int answerExpanded = 25;

  public static final int answerViewModel = 26;

  public static final int appbarBackground = 27;

  public static final int applicantAnalyticsVisibility = 28;

  public static final int applicantValue = 29;

  public static final int averageGradeScore = 30;

  public static final int averageSalary = 31;

  public static final int averageToeicScore = 32;

  /**
   * background (33) precedes backgroundColor (34). When one name is a prefix of the other,
   * compareTo returns the length difference, so the shorter name comes first.
   */
  public static final int background = 33;

  public static final int backgroundColor = 34;

  public static final int badgeHomeSetting = 35;

  /**
   * banner through bannerViewModel hold the run 36 to 41. After the shared prefix the next code
   * units A, C, I, V rise, and bannerImage precedes bannerImageUrl because it is a prefix of it.
   */
  public static final int banner = 36;

  public static final int bannerAdapter = 37;

  public static final int bannerCount = 38;

  public static final int bannerImage = 39;

  public static final int bannerImageUrl = 40;

  public static final int bannerViewModel = 41;

  public static final int bindingForCertificateItems = 42;

  public static final int bindingForLanguageItems = 43;

  public static final int birth = 44;

  public static final int birthAlertVisibility = 45;

  public static final int blockView = 46;

  public static final int bottomBannerVisibility = 47;

  public static final int bottomButtonsVisibility = 48;

  public static final int bottomPadding = 49;

  public static final int burningChatFlow = 50;

  public static final int businessChips = 51;

  /**
   * businessChips (51) and businessClassification (52) match through 'businessC', and 'h' (104)
   * against 'l' (108) decides their order.
   */
  public static final int businessClassification = 52;

  public static final int businessSize = 53;

  public static final int businessType = 54;

  public static final int businessValue = 55;

  public static final int buttonCheck = 56;

  public static final int buttonEnabled = 57;

  public static final int buttonText = 58;

  /**
   * campaignMainText (59) precedes campaignSubText (60) on 'M' (77) against 'S' (83).
   */
  public static final int campaignMainText = 59;

  public static final int campaignSubText = 60;

  public static final int canGoBack = 61;

  public static final int canGoForward = 62;

  public static final int career = 63;

  public static final int careerShow = 64;

  public static final int careerType = 65;

  public static final int carouselAdapter = 66;

  public static final int category = 67;

  public static final int categoryColor = 68;

  public static final int ceoName = 69;

  public static final int certificateExamsIsEmpty = 70;

  public static final int changeAvailable = 71;

  public static final int changeVisibility = 72;

  public static final int channel = 73;

  /**
   * channel0 to channel3 take 74 to 77. They come directly after channel (73) as longer names with
   * that prefix, and before channelChatNotiEnabled (78), since the digits 48 to 51 are below 'C'
   * (67).
   */
  public static final int channel0 = 74;

  public static final int channel1 = 75;

  public static final int channel2 = 76;

  public static final int channel3 = 77;

  public static final int channelChatNotiEnabled = 78;

  public static final int channelChatNotiVisibility = 79;

  public static final int channelChatTooltipVisibility = 80;

  public static final int channelId = 81;

  public static final int channelTitle = 82;

  public static final int channelTopic = 83;

  public static final int channelTopics = 84;

  /**
   * channels (85) sorts after every channelX name whose X is uppercase, because lowercase 's'
   * (115) is above 'A' to 'Z' (65 to 90).
   */
  public static final int channels = 85;

  public static final int chatCheck = 86;

  public static final int chatId = 87;

  public static final int chatName = 88;

  /**
   * check (89) to checkedExcludeClosedRecruit (94) all share 'check'. checked lands at 93, after
   * checkNewPassword, because lowercase 'e' (101) is above 'N' (78).
   */
  public static final int check = 89;

  public static final int checkAvailable = 90;

  public static final int checkConfirmNewPassword = 91;

  public static final int checkNewPassword = 92;

  public static final int checked = 93;

  public static final int checkedExcludeClosedRecruit = 94;

  /**
   * chipState, chipType and chipValue (95 to 97) sort by S, T, V. chips (98) follows them because
   * 's' (115) is above 'V' (86).
   */
  public static final int chipState = 95;

  public static final int chipType = 96;

  public static final int chipValue = 97;

  public static final int chips = 98;

  public static final int clearFocus = 99;

  public static final int clickListener = 100;

  public static final int closedCompanyGroupListAdapter = 101;

  public static final int code = 102;

  public static final int collection = 103;

  public static final int color = 104;

  public static final int company = 105;

  /**
   * By compareTo, companyGroup would sort directly before companyGroupIsNull (106), as its prefix.
   * Putting it here would push every id from 106 through 533 up by one.
   */
  public static final int companyGroupIsNull = 106;

  public static final int companyInsightsVisibility = 107;

  public static final int companyLogoUrl = 108;

  public static final int companyName = 109;

  /**
   * companyName1 to companyName3 (110 to 112) follow companyName (109) as longer names that share
   * it. They precede companySize (113) because, after 'company', 'N' (78) is below 'S' (83).
   */
  public static final int companyName1 = 110;

  public static final int companyName2 = 111;

  public static final int companyName3 = 112;

  public static final int companySize = 113;

  public static final int competitorListAdapter = 114;

  public static final int component = 115;

  public static final int concatAdapter = 116;

  public static final int confirmDesc = 117;

  public static final int confirmPassword = 118;

  public static final int confirmPasswordField = 119;

  public static final int content = 120;

  public static final int contentSpec = 121;

  public static final int count = 122;

  public static final int countErrorVisibility = 123;

  public static final int countOption = 124;

  public static final int currentAnswer = 125;

  public static final int currentFragmentType = 126;

  public static final int currentItem = 127;

  public static final int currentPage = 128;

  public static final int currentPassword = 129;

  public static final int currentPasswordField = 130;

  /**
   * currentStep (131) and currentStepData (132) sit together because one is a prefix of the other.
   * currentVersion (133) follows because 'V' (86) is above 'S' (83).
   */
  public static final int currentStep = 131;

  public static final int currentStepData = 132;

  public static final int currentVersion = 133;

  public static final int data = 134;

  /**
   * data (134) precedes date (135) because the fourth code units are 'a' and 'e'. date precedes
   * day (136) because at the third code unit 't' (116) is below 'y' (121).
   */
  public static final int date = 135;

  public static final int day = 136;

  public static final int dayVisibility = 137;

  public static final int decoration = 138;

  public static final int defaultYear = 139;

  public static final int degree = 140;

  public static final int desc = 141;

  public static final int descVisibility = 142;

  /**
   * descVisibility (142) precedes description (143). After 'desc' the code units are 'V' (86) and
   * 'r' (114), and the uppercase letter sorts ahead of the lowercase one.
   */
  public static final int description = 143;

  public static final int devMode = 144;

  public static final int dialog = 145;

  public static final int dialogPage = 146;

  public static final int direct = 147;

  public static final int displayCount = 148;

  public static final int displayName = 149;

  public static final int displayNameWithSpan = 150;

  public static final int displayPosition = 151;

  public static final int displayedDutyGroupList = 152;

  public static final int displayedValues = 153;

  public static final int dividerShow = 154;

  public static final int dividerVisibility = 155;

  public static final int divisionChips = 156;

  public static final int divisionValue = 157;

  public static final int divisions = 158;

  public static final int duplicateCheck = 159;

  public static final int dutyChips = 160;

  public static final int dutyCount = 161;

  public static final int elvaTro = 162;

  public static final int dutyGroupValue = 163;

  public static final int dutyName = 164;

  public static final int ec = 165;

  public static final int editorHint = 166;

  public static final int educationIsEmpty = 167;

  public static final int eligible = 168;

  public static final int email = 169;

  public static final int emailAlert = 170;

  public static final int emailCheck = 171;

  public static final int emailField = 172;

  public static final int emailIcon = 173;

  public static final int employeeEmpty = 174;

  public static final int employmentInfo = 175;

  public static final int employmentListExpand = 176;

  public static final int employmentTitle = 177;

  /**
   * empty (178) comes first, ahead of emptyPadding, emptyResult and emptyText (179 to 181), which
   * follow in P, R, T order.
   */
  public static final int empty = 178;

  public static final int emptyPadding = 179;

  public static final int emptyResult = 180;

  public static final int emptyText = 181;

  public static final int enabled = 182;

  public static final int endDate = 183;

  public static final int endDateSpec = 184;

  public static final int endTime = 185;

  public static final int establishedDate = 186;

  public static final int expand = 187;

  public static final int expanded = 188;

  public static final int expansionContentsVisibility = 189;

  public static final int experiencesIsEmpty = 190;

  public static final int faq = 191;

  public static final int faqRecruitContent = 192;

  public static final int faqRecruitContentVisibility = 193;

  public static final int faqSalaryContent = 194;

  public static final int faqSalaryContentVisibility = 195;

  /**
   * faqs (196) follows faqSalaryContentVisibility (195) because 's' (115) is above 'S' (83) at the
   * code unit after 'faq'.
   */
  public static final int faqs = 196;

  public static final int favorite = 197;

  public static final int favoriteClick = 198;

  public static final int favoriteCount = 199;

  public static final int fields = 200;

  public static final int filterHorizontalScrollViewModel = 201;

  public static final int finalDegree = 202;

  public static final int finalEduType = 203;

  public static final int finalEducationVisibility = 204;

  public static final int firstKickContent = 205;

  public static final int fitRecruitCheck = 206;

  public static final int floatingActionBar = 207;

  public static final int fragment = 208;

  public static final int fromKakaoOrNaver = 209;

  public static final int gender = 210;

  public static final int goodToGo = 211;

  public static final int gotNewMessage = 212;

  public static final int grade = 213;

  public static final int gradeFieldStatus = 214;

  /**
   * gradeFieldStatus (214) precedes gradeFocus (215) on 'i' (105) against 'o' (111) after
   * 'gradeF'. gradeLimit and its longer forms follow at 216 to 218.
   */
  public static final int gradeFocus = 215;

  public static final int gradeLimit = 216;

  public static final int gradeLimitFieldStatus = 217;

  public static final int gradeLimitFocus = 218;

  public static final int gradeVisibility = 219;

  /**
   * grades (220) lands after gradeVisibility (219), not next to grade (213), because its 's' (115)
   * sorts above each uppercase letter in the gradeX names between them.
   */
  public static final int grades = 220;

  public static final int graduateMonth = 221;

  public static final int graduateYear = 222;

  public static final int gridItemDecoration = 223;

  public static final int halfOfYear = 224;

  public static final int hasNextPage = 225;

  public static final int hasNothing = 226;

  public static final int hasScore = 227;

  public static final int header = 228;

  public static final int headers = 229;

  public static final int highSchool = 230;

  public static final int hint = 231;

  public static final int hrComment = 232;

  public static final int hrCommentTitleSpannable = 233;

  public static final int hrCommentVisibility = 234;

  public static final int iconTint = 235;

  /**
   * imageUrl (236) precedes imageViewCacheAlpha (237) only by 'U' (85) against 'V' (86).
   */
  public static final int imageUrl = 236;

  public static final int imageViewCacheAlpha = 237;

  /**
   * inAppUpdateButtonVisibility (238) comes before indicator (239) because 'A' (65) is below 'd'
   * (100) at the third code unit.
   */
  public static final int inAppUpdateButtonVisibility = 238;

  public static final int indicator = 239;

  public static final int individual0 = 240;

  public static final int individual1 = 241;

  public static final int industry = 242;

  public static final int industryStrokeColor = 243;

  public static final int informationMessage = 244;

  public static final int inputHighSchoolVisibility = 245;

  public static final int interestCompanyChips = 246;

  public static final int interestCompanyCount = 247;

  public static final int interestDutyCount = 248;

  /**
   * interested (249) follows interestDutyCount (248) because 'e' (101) is above 'D' (68) at the
   * code unit after 'interest'.
   */
  public static final int interested = 249;

  public static final int isBold = 250;

  public static final int item = 251;

  /**
   * item0Field to item4ResumesCount fill 252 to 261 in digit order. Each Field name comes before
   * its ResumesCount name because 'F' (70) is below 'R' (82), and the digits 48 to 52 put all ten
   * before itemAdField (262).
   */
  public static final int item0Field = 252;

  public static final int item0ResumesCount = 253;

  public static final int item1Field = 254;

  public static final int item1ResumesCount = 255;

  public static final int item2Field = 256;

  public static final int item2ResumesCount = 257;

  public static final int item3Field = 258;

  public static final int item3ResumesCount = 259;

  public static final int item4Field = 260;

  public static final int item4ResumesCount = 261;

  public static final int itemAdField = 262;

  public static final int itemAdResumesCount = 263;

  /**
   * itemDecoration (264) follows itemAdResumesCount (263) because 'D' comes after 'A'. items (265)
   * comes after both because lowercase 's' is above uppercase letters.
   */
  public static final int itemDecoration = 264;

  public static final int items = 265;

  public static final int jasoseolPickBadgeVisibility = 266;

  public static final int jasoseolPickVisibility = 267;

  public static final int kakaoVisibility = 268;

  public static final int keyword = 269;

  public static final int kickContent = 270;

  public static final int language = 271;

  public static final int languageExamsIsEmpty = 272;

  public static final int last = 273;

  public static final int lastItem = 274;

  public static final int lastMessage = 275;

  public static final int lastMessageCreatedTime = 276;

  public static final int lastMessageOrDescription = 277;

  public static final int lastPage = 278;

  public static final int layer = 279;

  public static final int layoutManager = 280;

  public static final int layoutPaddingData = 281;

  public static final int likeCount = 282;

  public static final int listAdapter = 283;

  public static final int listViewModel = 284;

  public static final int loading = 285;

  public static final int loadingForBanner = 286;

  public static final int logEvent = 287;

  public static final int loginType = 288;

  public static final int logo = 289;

  public static final int logoAlpha = 290;

  public static final int logoUrl = 291;

  public static final int major = 292;

  /**
   * major1 (293), major1Ratio (294) and major2 (295) show the prefix and digit rules together:
   * major1 is a prefix of major1Ratio, and at the sixth code unit '1' (49) is below '2' (50).
   */
  public static final int major1 = 293;

  public static final int major1Ratio = 294;

  public static final int major2 = 295;

  public static final int major2Ratio = 296;

  public static final int major3 = 297;

  public static final int major3Ratio = 298;

  /**
   * majorVisibility (299) comes after major3Ratio (298) because 'V' (86) is above '3' (51).
   */
  public static final int majorVisibility = 299;

  public static final int marketingCheck = 300;

  public static final int maxDay = 301;

  public static final int maxScore = 302;

  public static final int maxYear = 303;

  public static final int message = 304;

  public static final int messageContent = 305;

  public static final int messageGoneMarginTop = 306;

  public static final int messageId = 307;

  public static final int messageItem = 308;

  /**
   * messages (309) sorts after messageItem (308) and the other messageX names, because lowercase
   * 's' is above their uppercase letters.
   */
  public static final int messages = 309;

  public static final int minYear = 310;

  public static final int mine = 311;

  public static final int mode = 312;

  public static final int month = 313;

  public static final int monthVisibility = 314;

  public static final int name = 315;

  public static final int nameField = 316;

  public static final int nameSpec = 317;

  public static final int naverVisibility = 318;

  public static final int navigationListener = 319;

  public static final int needUserAgreement = 320;

  public static final int newPassword = 321;

  public static final int newPasswordAlert = 322;

  public static final int newPasswordField = 323;

  public static final int nextButtonState = 324;

  public static final int nickname = 325;

  public static final int notice = 326;

  public static final int notificationCheck = 327;

  public static final int notifyRead = 328;

  public static final int onAnswerFocusChange = 329;

  public static final int onBackClick = 330;

  public static final int onBannerChange = 331;

  public static final int onBannerClick = 332;

  public static final int onClick = 333;

  public static final int onClickBanner = 334;

  public static final int onClickClose = 335;

  public static final int onClickNotToday = 336;

  public static final int onClickStart = 337;

  public static final int onImageClick = 338;

  public static final int onItemClick = 339;

  public static final int onNegative = 340;

  public static final int onPositive = 341;

  /**
   * onlineCount (342) follows every onX name up to onPositive (341), because 'l' (108) is above
   * each uppercase letter.
   */
  public static final int onlineCount = 342;

  public static final int onlyFavorite = 343;

  public static final int optionalTermsCheckbox = 344;

  public static final int optionalUpdate = 345;

  public static final int order = 346;

  public static final int orderViewModel = 347;

  public static final int page = 348;

  public static final int pagerAdapter = 349;

  public static final int parentViewModel = 350;

  /**
   * password through passwordField take 351 to 357. passwordCheck precedes passwordConfirm because
   * 'h' (104) is below 'o' (111), and passwordConfirm precedes its longer forms
   * passwordConfirmCheck and passwordConfirmField.
   */
  public static final int password = 351;

  public static final int passwordAlert = 352;

  public static final int passwordCheck = 353;

  public static final int passwordConfirm = 354;

  public static final int passwordConfirmCheck = 355;

  public static final int passwordConfirmField = 356;

  public static final int passwordField = 357;

  public static final int phoneNumber = 358;

  public static final int phoneNumberFieldStatus = 359;

  public static final int place = 360;

  public static final int placeSpec = 361;

  public static final int position = 362;

  public static final int positiveRes = 363;

  public static final int post = 364;

  public static final int privacyStatementCheckbox = 365;

  public static final int progress = 366;

  public static final int progressBarDivider = 367;

  public static final int progressMax = 368;

  public static final int progressVisibility = 369;

  public static final int provider = 370;

  public static final int publisher = 371;

  public static final int qnaListAdapter = 372;

  public static final int query = 373;

  public static final int question = 374;

  public static final int questionBackgroundColor = 375;

  public static final int questionIndicatorAdapter = 376;

  public static final int reactionMine = 377;

  public static final int read = 378;

  public static final int realmList = 379;

  public static final int reason = 380;

  public static final int recentCompany = 381;

  public static final int recentEmploymentListAdapter = 382;

  public static final int recentEmploymentsVisibility = 383;

  public static final int recentKeywordListAdapter = 384;

  public static final int recentKeywordsIsEmpty = 385;

  public static final int recentSearch = 386;

  public static final int recentSearchListAdapter = 387;

  public static final int recommendCheck = 388;

  public static final int recommendedCompanyInsightsVisibility = 389;

  public static final int recommendedEmploymentListAdapter = 390;

  public static final int recommendedEmploymentsDate = 391;

  public static final int recommendedEmploymentsVisibility = 392;

  public static final int recruitCount = 393;

  public static final int recruitListAdapter = 394;

  public static final int relatedKeywordListAdapter = 395;

  public static final int remainTime = 396;

  public static final int remainTimeTextColor = 397;

  public static final int removeStatus = 398;

  /**
   * removeStatus (398) precedes removed (399) on 'S' (83) against 'd' (100) after 'remove'.
   */
  public static final int removed = 399;

  public static final int replying = 400;

  public static final int replyingDesc = 401;

  public static final int requestButtonState = 402;

  public static final int requestFocus = 403;

  public static final int requestSentAtLeast = 404;

  public static final int requiredCount = 405;

  public static final int resume = 406;

  public static final int resumeCategoryFilterListAdapter = 407;

  public static final int resumeCorrection = 408;

  public static final int resumeCount = 409;

  public static final int resumeFilterCategory = 410;

  public static final int resumeIsAi = 411;

  public static final int resumeListAlarmVisibility = 412;

  /**
   * resumesCount (413) follows resumeListAlarmVisibility (412) and the other resumeX names with an
   * uppercase X, because 's' (115) is above them.
   */
  public static final int resumesCount = 413;

  public static final int save = 414;

  public static final int saveCheck = 415;

  public static final int scheduleCheck = 416;

  /**
   * scheduleCheck (416) precedes scheduleChips (417) on 'e' against 'i'. The scheduleX run
   * continues through scheduleValue (423), with scheduleTypeBackground right after its prefix
   * scheduleType.
   */
  public static final int scheduleChips = 417;

  public static final int scheduleDate = 418;

  public static final int scheduleMode = 419;

  public static final int scheduleName = 420;

  public static final int scheduleType = 421;

  public static final int scheduleTypeBackground = 422;

  public static final int scheduleValue = 423;

  public static final int school = 424;

  public static final int schoolDatesEmpty = 425;

  public static final int schoolName = 426;

  public static final int schoolNamePlaceHolder = 427;

  public static final int schoolStartEndDate = 428;

  public static final int schoolVisibility = 429;

  public static final int score = 430;

  /**
   * scroll (431) comes first, then scrollPos (432) and scrollTo (433), because 'P' (80) is below
   * 'T' (84).
   */
  public static final int scroll = 431;

  public static final int scrollPos = 432;

  public static final int scrollTo = 433;

  public static final int searchDefaultViewModel = 434;

  public static final int searchEmploymentsListAdapter = 435;

  public static final int searchEmptyViewModel = 436;

  public static final int searchMajorVisibility = 437;

  public static final int searchRecruitViewModel = 438;

  public static final int searchResult = 439;

  public static final int searchResultViewModel = 440;

  public static final int searchText = 441;

  public static final int searchTypeVisibility = 442;

  public static final int searchUniversityAndMajorListAdapter = 443;

  public static final int searchUniversityVisibility = 444;

  public static final int searchedQuery = 445;

  public static final int secondKickContent = 446;

  public static final int selected = 447;

  public static final int selectedChips = 448;

  public static final int selectedCount = 449;

  public static final int selectedDutyCount = 450;

  public static final int selectedTopic = 451;

  public static final int selectedType = 452;

  public static final int settingMenus = 453;

  public static final int shouldShowChatName = 454;

  public static final int shouldShowFab = 455;

  public static final int shouldSmoothScroll = 456;

  /**
   * shouldSmoothScroll (456) precedes showMonth (457) because at the fourth code unit 'u' (117) is
   * below 'w' (119).
   */
  public static final int showMonth = 457;

  public static final int simpleIntroduction = 458;

  public static final int startDate = 459;

  public static final int startDateSpec = 460;

  public static final int startMonth = 461;

  public static final int startYear = 462;

  public static final int startingSalary = 463;

  public static final int status = 464;

  public static final int statusBackground = 465;

  /**
   * step1ViewModel to step3ViewModel (466 to 468) come before the spelled-out stepFourViewModel to
   * stepTwoViewModel (469 to 472), because the digits 49 to 51 are below 'F' (70). The spelled
   * forms run Four, One, Three, Two, and Three precedes Two because 'h' is below 'w'.
   */
  public static final int step1ViewModel = 466;

  public static final int step2ViewModel = 467;

  public static final int step3ViewModel = 468;

  public static final int stepFourViewModel = 469;

  public static final int stepOneViewModel = 470;

  public static final int stepThreeViewModel = 471;

  public static final int stepTwoViewModel = 472;

  public static final int subMajor = 473;

  public static final int subMajorType = 474;

  public static final int suffix = 475;

  /**
   * symbolUrl0 to symbolUrl3 take 476 to 479 in digit order. A fifth such name would sort after
   * symbolUrl3 and push tabId (480) and every later id up by one.
   */
  public static final int symbolUrl0 = 476;

  public static final int symbolUrl1 = 477;

  public static final int symbolUrl2 = 478;

  public static final int symbolUrl3 = 479;

  /**
   * tabId (480) precedes tabItems (481) on 'd' (100) against 't' (116), after the shared 'tabI'.
   */
  public static final int tabId = 480;

  public static final int tabItems = 481;

  public static final int tags = 482;

  public static final int tagsShow = 483;

  public static final int targetMessage = 484;

  public static final int termsOfAgeCheckbox = 485;

  public static final int termsOfUseCheckbox = 486;

  public static final int text = 487;

  public static final int thirdKickContent = 488;

  public static final int tint = 489;

  /**
   * title (490) comes before titleRes (491) and titleSpannable (492), the longer names it is a
   * prefix of, which are ordered R then S.
   */
  public static final int title = 490;

  public static final int titleRes = 491;

  public static final int titleSpannable = 492;

  public static final int toggleTitle = 493;

  /**
   * toolTipVisibility (494) and tooltipVisibility (496) differ only in the case of one letter, yet
   * they are distinct ids with toolbarText (495) between them, because 'T' (84) is below 'b' (98),
   * which is below 't' (116).
   */
  public static final int toolTipVisibility = 494;

  public static final int toolbarText = 495;

  public static final int tooltipVisibility = 496;

  /**
   * top (497) comes before topCarouselAds (498), topicAdapter (499), topicLayoutVisibility (500)
   * and topicsFlow (501). 'C' (67) is below 'i' (105), and 'L' (76) is below 's' (115).
   */
  public static final int top = 497;

  public static final int topCarouselAds = 498;

  public static final int topicAdapter = 499;

  public static final int topicLayoutVisibility = 500;

  public static final int topicsFlow = 501;

  /**
   * totalAgreeCheckbox to totalSelectedCount take 502 to 509. totalEmployees precedes
   * totalEmploymentCount because at their twelfth code unit 'e' (101) is below 'm' (109).
   */
  public static final int totalAgreeCheckbox = 502;

  public static final int totalApplicantCount = 503;

  public static final int totalEmployees = 504;

  public static final int totalEmploymentCount = 505;

  public static final int totalItemCount = 506;

  public static final int totalRecruitCount = 507;

  /**
   * totalSales (508) precedes totalSelectedCount (509) on 'a' (97) against 'e' (101) after
   * 'totalS'.
   */
  public static final int totalSales = 508;

  public static final int totalSelectedCount = 509;

  /**
   * type (510) comes first as the prefix, then typeId (511) and typeNumber (512), because 'I' (73)
   * is below 'N' (78).
   */
  public static final int type = 510;

  public static final int typeId = 511;

  public static final int typeNumber = 512;

  public static final int uiComponent = 513;

  /**
   * university1 to university3 (514 to 516) precede universityRatio1 to universityRatio3 (517 to
   * 519) because the digits sort below 'R' (82).
   */
  public static final int university1 = 514;

  public static final int university2 = 515;

  public static final int university3 = 516;

  public static final int universityRatio1 = 517;

  public static final int universityRatio2 = 518;

  public static final int universityRatio3 = 519;

  /**
   * url (520) precedes user (521) on 'r' (114) against 's' (115). user then comes before
   * userConfirmed, userInfo, userNickname and userSpec (522 to 525), which run in C, I, N, S
   * order.
   */
  public static final int url = 520;

  public static final int user = 521;

  public static final int userConfirmed = 522;

  public static final int userInfo = 523;

  public static final int userNickname = 524;

  public static final int userSpec = 525;

  public static final int validateVisibility = 526;

  public static final int verificationCodeFieldStatus = 527;

  public static final int viewCount = 528;

  public static final int viewModel = 529;

  public static final int visibleDivider = 530;

  public static final int webViewAlpha = 531;

  /**
   * A name sorted in before year would push year to 533 and yearsVisibility to 534. That would
   * give yearsVisibility the same value as companyGroup unless that entry also moves, and javac
   * would not report the shared value.
   */
  public static final int year = 532;

  /**
   * Highest sorted id, 533. A name added later takes the next free id after the table, as companyGroup did.
   */
  public static final int yearsVisibility = 533;

  /**
   * Added after the sorted table (CompanyInputViewModel's companyGroup), so that no other id moves.
   */
  public static final int companyGroup = 534;
}
