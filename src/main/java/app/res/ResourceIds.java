/*
 * Holds integer identifiers as public static int fields and has no methods, so nothing here
 * computes anything. Callers only read values from it by field name. The first part is a long run
 * of resource_ fields whose values are int literals. The rest copies entries from the Android R.id
 * class under section headings, one field per view id. No field is final, so every read happens at
 * run time, and any code can overwrite a value for the whole process.
 */
package app.res;

import com.renterio.R;

/**
 * Declared abstract but has no abstract members, so it cannot be created with new and acts only as
 * a holder of static fields; even a subclass instance would carry no state of its own, because
 * every field is static. No field is final, so none is a compile-time constant: the compiler does
 * not inline them into callers, and none can be a case label in a switch statement, so callers
 * have to compare with if/else.
 */
public abstract class ResourceIds {
  /**
   * Each resource_ field holds an int literal whose digits are exactly the digits in its name; for
   * example resource_2131361871 holds 2131361871, so the name tells a reader the value. Changing a
   * literal without renaming the field would make the name disagree with the value. Every literal
   * here is below Integer.MAX_VALUE (2147483647), which is why they compile as int with no L
   * suffix; a literal above that bound would not compile in this position.
   */
  public static int resource_2131361871 = 2131361871;

  /**
   * Within this first run the values rise, but unevenly: 2131362006 is 135 above 2131361871, and
   * 2131362100 is 94 above 2131362006. No formula produces one field from the one before it, so
   * each value has to be read or edited on its own.
   */
  public static int resource_2131362006 = 2131362006;

  /**
   * Initializers run once, in textual order, when the class is first initialized, and the JVM
   * finishes that step before any thread can read a field. Each initializer depends only on a
   * literal or an R.id entry and never on another field declared here, so moving declarations
   * around changes no value.
   */
  public static int resource_2131362100 = 2131362100;

  /**
   * These fields are public and not final, so any code in the process can assign to them. After
   * such an assignment, every later reader sees the new value instead of the literal written here,
   * until the class is loaded again.
   */
  public static int resource_2131362233 = 2131362233;

  public static int resource_2131362338 = 2131362338;

  public static int resource_2131362422 = 2131362422;

  public static int resource_2131362474 = 2131362474;

  public static int resource_2131362568 = 2131362568;

  public static int resource_2131362659 = 2131362659;

  public static int resource_2131362712 = 2131362712;

  public static int resource_2131362837 = 2131362837;

  public static int resource_2131363006 = 2131363006;

  public static int resource_2131363122 = 2131363122;

  public static int resource_2131363242 = 2131363242;

  public static int resource_2131363308 = 2131363308;

  public static int resource_2131363360 = 2131363360;

  public static int resource_2131363457 = 2131363457;

  /**
   * resource_2131363658 ends the first ascending run. The next declaration drops back to
   * 2131361894, so the file is not sorted by value as a whole, and a value has to be found by
   * searching for its name, not by its position.
   */
  public static int resource_2131363658 = 2131363658;

  /**
   * A new ascending run starts here at 2131361894, which is 23 more than the first value of the
   * run before it. Several later fields in this run sit just above their counterparts in that run;
   * for example resource_2131362007 follows resource_2131362006 and resource_2131362101 follows
   * resource_2131362100.
   */
  public static int resource_2131361894 = 2131361894;

  public static int resource_2131362007 = 2131362007;

  public static int resource_2131362101 = 2131362101;

  public static int resource_2131362236 = 2131362236;

  public static int resource_2131362339 = 2131362339;

  public static int resource_2131362423 = 2131362423;

  public static int resource_2131362475 = 2131362475;

  public static int resource_2131362569 = 2131362569;

  public static int resource_2131362660 = 2131362660;

  public static int resource_2131362713 = 2131362713;

  public static int resource_2131362838 = 2131362838;

  public static int resource_2131363007 = 2131363007;

  public static int resource_2131363124 = 2131363124;

  public static int resource_2131363245 = 2131363245;

  public static int resource_2131363309 = 2131363309;

  public static int resource_2131363361 = 2131363361;

  public static int resource_2131363458 = 2131363458;

  public static int resource_2131363659 = 2131363659;

  /**
   * Each row from here to resource_2131363698 repeats the same shape. It starts with one of the
   * smallest values in the file and climbs to a value in the 2131363600s, and the next row
   * restarts lower, as shown by 2131363659 followed by 2131361895.
   */
  public static int resource_2131361895 = 2131361895;

  public static int resource_2131362008 = 2131362008;

  public static int resource_2131362102 = 2131362102;

  public static int resource_2131362239 = 2131362239;

  public static int resource_2131362348 = 2131362348;

  public static int resource_2131362424 = 2131362424;

  public static int resource_2131362476 = 2131362476;

  public static int resource_2131362570 = 2131362570;

  public static int resource_2131362661 = 2131362661;

  public static int resource_2131362714 = 2131362714;

  public static int resource_2131362839 = 2131362839;

  public static int resource_2131363017 = 2131363017;

  public static int resource_2131363127 = 2131363127;

  public static int resource_2131363246 = 2131363246;

  public static int resource_2131363310 = 2131363310;

  public static int resource_2131363362 = 2131363362;

  public static int resource_2131363459 = 2131363459;

  public static int resource_2131363660 = 2131363660;

  public static int resource_2131361897 = 2131361897;

  public static int resource_2131362009 = 2131362009;

  public static int resource_2131362103 = 2131362103;

  public static int resource_2131362240 = 2131362240;

  public static int resource_2131362349 = 2131362349;

  public static int resource_2131362425 = 2131362425;

  public static int resource_2131362478 = 2131362478;

  public static int resource_2131362571 = 2131362571;

  public static int resource_2131362662 = 2131362662;

  public static int resource_2131362715 = 2131362715;

  public static int resource_2131362840 = 2131362840;

  public static int resource_2131363018 = 2131363018;

  public static int resource_2131363128 = 2131363128;

  public static int resource_2131363248 = 2131363248;

  public static int resource_2131363311 = 2131363311;

  public static int resource_2131363363 = 2131363363;

  public static int resource_2131363460 = 2131363460;

  public static int resource_2131363661 = 2131363661;

  /**
   * Every name here starts with the prefix resource_ and then the value, so two fields can share a
   * name only if they share a value. The Java compiler rejects a second declaration with the same
   * name in this class, so adding an existing literal a second time fails to compile instead of
   * silently shadowing the first.
   */
  public static int resource_2131361899 = 2131361899;

  public static int resource_2131362010 = 2131362010;

  public static int resource_2131362105 = 2131362105;

  public static int resource_2131362241 = 2131362241;

  public static int resource_2131362351 = 2131362351;

  public static int resource_2131362426 = 2131362426;

  public static int resource_2131362479 = 2131362479;

  public static int resource_2131362572 = 2131362572;

  public static int resource_2131362663 = 2131362663;

  public static int resource_2131362716 = 2131362716;

  public static int resource_2131362842 = 2131362842;

  public static int resource_2131363019 = 2131363019;

  public static int resource_2131363129 = 2131363129;

  public static int resource_2131363249 = 2131363249;

  public static int resource_2131363312 = 2131363312;

  public static int resource_2131363364 = 2131363364;

  public static int resource_2131363462 = 2131363462;

  public static int resource_2131363662 = 2131363662;

  public static int resource_2131361901 = 2131361901;

  public static int resource_2131362020 = 2131362020;

  public static int resource_2131362108 = 2131362108;

  public static int resource_2131362242 = 2131362242;

  public static int resource_2131362352 = 2131362352;

  public static int resource_2131362427 = 2131362427;

  public static int resource_2131362482 = 2131362482;

  public static int resource_2131362580 = 2131362580;

  public static int resource_2131362664 = 2131362664;

  public static int resource_2131362717 = 2131362717;

  public static int resource_2131362843 = 2131362843;

  public static int resource_2131363028 = 2131363028;

  public static int resource_2131363130 = 2131363130;

  public static int resource_2131363250 = 2131363250;

  public static int resource_2131363313 = 2131363313;

  public static int resource_2131363365 = 2131363365;

  public static int resource_2131363463 = 2131363463;

  public static int resource_2131363670 = 2131363670;

  public static int resource_2131361902 = 2131361902;

  public static int resource_2131362021 = 2131362021;

  public static int resource_2131362109 = 2131362109;

  public static int resource_2131362243 = 2131362243;

  public static int resource_2131362368 = 2131362368;

  public static int resource_2131362428 = 2131362428;

  public static int resource_2131362483 = 2131362483;

  public static int resource_2131362582 = 2131362582;

  public static int resource_2131362665 = 2131362665;

  public static int resource_2131362718 = 2131362718;

  public static int resource_2131362844 = 2131362844;

  public static int resource_2131363029 = 2131363029;

  public static int resource_2131363132 = 2131363132;

  public static int resource_2131363251 = 2131363251;

  public static int resource_2131363314 = 2131363314;

  public static int resource_2131363366 = 2131363366;

  public static int resource_2131363464 = 2131363464;

  public static int resource_2131363673 = 2131363673;

  public static int resource_2131361905 = 2131361905;

  public static int resource_2131362024 = 2131362024;

  public static int resource_2131362111 = 2131362111;

  public static int resource_2131362244 = 2131362244;

  public static int resource_2131362369 = 2131362369;

  public static int resource_2131362429 = 2131362429;

  public static int resource_2131362484 = 2131362484;

  public static int resource_2131362583 = 2131362583;

  public static int resource_2131362666 = 2131362666;

  public static int resource_2131362719 = 2131362719;

  public static int resource_2131362845 = 2131362845;

  public static int resource_2131363030 = 2131363030;

  public static int resource_2131363133 = 2131363133;

  public static int resource_2131363254 = 2131363254;

  public static int resource_2131363315 = 2131363315;

  public static int resource_2131363367 = 2131363367;

  public static int resource_2131363466 = 2131363466;

  public static int resource_2131363675 = 2131363675;

  public static int resource_2131361907 = 2131361907;

  /**
   * Gaps between neighbours vary widely; 2131362032 is 117 above 2131361907, while the step before
   * it in the previous row, from 2131361905 to 2131362024, is 119. Code that scans these values
   * must not assume a fixed stride.
   */
  public static int resource_2131362032 = 2131362032;

  public static int resource_2131362112 = 2131362112;

  public static int resource_2131362245 = 2131362245;

  public static int resource_2131362370 = 2131362370;

  public static int resource_2131362430 = 2131362430;

  public static int resource_2131362485 = 2131362485;

  public static int resource_2131362584 = 2131362584;

  public static int resource_2131362667 = 2131362667;

  public static int resource_2131362720 = 2131362720;

  public static int resource_2131362846 = 2131362846;

  public static int resource_2131363031 = 2131363031;

  public static int resource_2131363134 = 2131363134;

  public static int resource_2131363255 = 2131363255;

  public static int resource_2131363316 = 2131363316;

  public static int resource_2131363368 = 2131363368;

  public static int resource_2131363486 = 2131363486;

  public static int resource_2131363677 = 2131363677;

  public static int resource_2131361908 = 2131361908;

  public static int resource_2131362034 = 2131362034;

  public static int resource_2131362113 = 2131362113;

  public static int resource_2131362257 = 2131362257;

  public static int resource_2131362376 = 2131362376;

  public static int resource_2131362431 = 2131362431;

  public static int resource_2131362487 = 2131362487;

  public static int resource_2131362585 = 2131362585;

  public static int resource_2131362668 = 2131362668;

  public static int resource_2131362721 = 2131362721;

  public static int resource_2131362847 = 2131362847;

  public static int resource_2131363032 = 2131363032;

  public static int resource_2131363135 = 2131363135;

  public static int resource_2131363256 = 2131363256;

  public static int resource_2131363317 = 2131363317;

  public static int resource_2131363369 = 2131363369;

  public static int resource_2131363487 = 2131363487;

  public static int resource_2131363679 = 2131363679;

  public static int resource_2131361917 = 2131361917;

  public static int resource_2131362035 = 2131362035;

  public static int resource_2131362114 = 2131362114;

  public static int resource_2131362258 = 2131362258;

  public static int resource_2131362378 = 2131362378;

  public static int resource_2131362432 = 2131362432;

  public static int resource_2131362488 = 2131362488;

  public static int resource_2131362593 = 2131362593;

  public static int resource_2131362669 = 2131362669;

  public static int resource_2131362722 = 2131362722;

  public static int resource_2131362859 = 2131362859;

  public static int resource_2131363033 = 2131363033;

  public static int resource_2131363136 = 2131363136;

  public static int resource_2131363257 = 2131363257;

  public static int resource_2131363318 = 2131363318;

  public static int resource_2131363370 = 2131363370;

  public static int resource_2131363488 = 2131363488;

  public static int resource_2131363680 = 2131363680;

  public static int resource_2131361918 = 2131361918;

  public static int resource_2131362041 = 2131362041;

  public static int resource_2131362115 = 2131362115;

  public static int resource_2131362259 = 2131362259;

  public static int resource_2131362379 = 2131362379;

  public static int resource_2131362433 = 2131362433;

  public static int resource_2131362489 = 2131362489;

  public static int resource_2131362594 = 2131362594;

  public static int resource_2131362670 = 2131362670;

  public static int resource_2131362723 = 2131362723;

  public static int resource_2131362863 = 2131362863;

  public static int resource_2131363034 = 2131363034;

  public static int resource_2131363137 = 2131363137;

  public static int resource_2131363258 = 2131363258;

  public static int resource_2131363319 = 2131363319;

  public static int resource_2131363371 = 2131363371;

  public static int resource_2131363489 = 2131363489;

  public static int resource_2131363681 = 2131363681;

  public static int resource_2131361919 = 2131361919;

  public static int resource_2131362042 = 2131362042;

  public static int resource_2131362116 = 2131362116;

  public static int resource_2131362260 = 2131362260;

  public static int resource_2131362381 = 2131362381;

  public static int resource_2131362434 = 2131362434;

  public static int resource_2131362491 = 2131362491;

  public static int resource_2131362596 = 2131362596;

  public static int resource_2131362671 = 2131362671;

  public static int resource_2131362724 = 2131362724;

  public static int resource_2131362864 = 2131362864;

  public static int resource_2131363035 = 2131363035;

  public static int resource_2131363138 = 2131363138;

  public static int resource_2131363259 = 2131363259;

  public static int resource_2131363320 = 2131363320;

  public static int resource_2131363372 = 2131363372;

  public static int resource_2131363490 = 2131363490;

  public static int resource_2131363682 = 2131363682;

  public static int resource_2131361920 = 2131361920;

  public static int resource_2131362044 = 2131362044;

  public static int resource_2131362117 = 2131362117;

  public static int resource_2131362261 = 2131362261;

  public static int resource_2131362383 = 2131362383;

  public static int resource_2131362435 = 2131362435;

  public static int resource_2131362493 = 2131362493;

  public static int resource_2131362597 = 2131362597;

  public static int resource_2131362672 = 2131362672;

  public static int resource_2131362725 = 2131362725;

  public static int resource_2131362865 = 2131362865;

  public static int resource_2131363037 = 2131363037;

  public static int resource_2131363140 = 2131363140;

  public static int resource_2131363260 = 2131363260;

  public static int resource_2131363321 = 2131363321;

  public static int resource_2131363373 = 2131363373;

  public static int resource_2131363491 = 2131363491;

  public static int resource_2131363684 = 2131363684;

  public static int resource_2131361921 = 2131361921;

  public static int resource_2131362047 = 2131362047;

  public static int resource_2131362118 = 2131362118;

  public static int resource_2131362263 = 2131362263;

  public static int resource_2131362384 = 2131362384;

  public static int resource_2131362436 = 2131362436;

  public static int resource_2131362494 = 2131362494;

  public static int resource_2131362598 = 2131362598;

  public static int resource_2131362673 = 2131362673;

  public static int resource_2131362726 = 2131362726;

  public static int resource_2131362868 = 2131362868;

  public static int resource_2131363038 = 2131363038;

  public static int resource_2131363142 = 2131363142;

  public static int resource_2131363261 = 2131363261;

  public static int resource_2131363322 = 2131363322;

  public static int resource_2131363374 = 2131363374;

  public static int resource_2131363492 = 2131363492;

  public static int resource_2131363687 = 2131363687;

  /**
   * Values only grow across a row, so comparing two resource_ fields with < or > tells their
   * numeric order but says nothing about which row or position they were declared in.
   */
  public static int resource_2131361922 = 2131361922;

  public static int resource_2131362048 = 2131362048;

  public static int resource_2131362119 = 2131362119;

  public static int resource_2131362264 = 2131362264;

  public static int resource_2131362385 = 2131362385;

  public static int resource_2131362437 = 2131362437;

  public static int resource_2131362495 = 2131362495;

  public static int resource_2131362604 = 2131362604;

  public static int resource_2131362674 = 2131362674;

  public static int resource_2131362727 = 2131362727;

  public static int resource_2131362869 = 2131362869;

  public static int resource_2131363040 = 2131363040;

  public static int resource_2131363144 = 2131363144;

  public static int resource_2131363262 = 2131363262;

  public static int resource_2131363323 = 2131363323;

  public static int resource_2131363375 = 2131363375;

  public static int resource_2131363493 = 2131363493;

  public static int resource_2131363688 = 2131363688;

  public static int resource_2131361925 = 2131361925;

  public static int resource_2131362049 = 2131362049;

  public static int resource_2131362123 = 2131362123;

  public static int resource_2131362266 = 2131362266;

  public static int resource_2131362386 = 2131362386;

  public static int resource_2131362438 = 2131362438;

  public static int resource_2131362496 = 2131362496;

  public static int resource_2131362606 = 2131362606;

  public static int resource_2131362675 = 2131362675;

  public static int resource_2131362728 = 2131362728;

  public static int resource_2131362870 = 2131362870;

  public static int resource_2131363055 = 2131363055;

  public static int resource_2131363145 = 2131363145;

  public static int resource_2131363264 = 2131363264;

  public static int resource_2131363324 = 2131363324;

  public static int resource_2131363376 = 2131363376;

  public static int resource_2131363494 = 2131363494;

  public static int resource_2131363689 = 2131363689;

  public static int resource_2131361926 = 2131361926;

  public static int resource_2131362050 = 2131362050;

  public static int resource_2131362154 = 2131362154;

  public static int resource_2131362269 = 2131362269;

  public static int resource_2131362387 = 2131362387;

  public static int resource_2131362439 = 2131362439;

  public static int resource_2131362497 = 2131362497;

  public static int resource_2131362609 = 2131362609;

  public static int resource_2131362676 = 2131362676;

  public static int resource_2131362729 = 2131362729;

  public static int resource_2131362876 = 2131362876;

  public static int resource_2131363056 = 2131363056;

  public static int resource_2131363146 = 2131363146;

  public static int resource_2131363268 = 2131363268;

  public static int resource_2131363325 = 2131363325;

  public static int resource_2131363377 = 2131363377;

  public static int resource_2131363495 = 2131363495;

  public static int resource_2131363690 = 2131363690;

  public static int resource_2131361939 = 2131361939;

  public static int resource_2131362051 = 2131362051;

  public static int resource_2131362155 = 2131362155;

  public static int resource_2131362270 = 2131362270;

  public static int resource_2131362388 = 2131362388;

  public static int resource_2131362440 = 2131362440;

  public static int resource_2131362498 = 2131362498;

  public static int resource_2131362610 = 2131362610;

  public static int resource_2131362677 = 2131362677;

  public static int resource_2131362730 = 2131362730;

  public static int resource_2131362881 = 2131362881;

  public static int resource_2131363058 = 2131363058;

  public static int resource_2131363151 = 2131363151;

  public static int resource_2131363270 = 2131363270;

  public static int resource_2131363326 = 2131363326;

  public static int resource_2131363378 = 2131363378;

  public static int resource_2131363496 = 2131363496;

  public static int resource_2131363691 = 2131363691;

  public static int resource_2131361943 = 2131361943;

  public static int resource_2131362053 = 2131362053;

  public static int resource_2131362156 = 2131362156;

  public static int resource_2131362271 = 2131362271;

  public static int resource_2131362389 = 2131362389;

  public static int resource_2131362441 = 2131362441;

  public static int resource_2131362499 = 2131362499;

  public static int resource_2131362613 = 2131362613;

  public static int resource_2131362678 = 2131362678;

  public static int resource_2131362731 = 2131362731;

  public static int resource_2131362882 = 2131362882;

  public static int resource_2131363060 = 2131363060;

  public static int resource_2131363152 = 2131363152;

  public static int resource_2131363271 = 2131363271;

  public static int resource_2131363327 = 2131363327;

  public static int resource_2131363379 = 2131363379;

  public static int resource_2131363497 = 2131363497;

  public static int resource_2131363692 = 2131363692;

  public static int resource_2131361951 = 2131361951;

  public static int resource_2131362055 = 2131362055;

  public static int resource_2131362157 = 2131362157;

  public static int resource_2131362273 = 2131362273;

  public static int resource_2131362390 = 2131362390;

  public static int resource_2131362442 = 2131362442;

  public static int resource_2131362500 = 2131362500;

  public static int resource_2131362614 = 2131362614;

  public static int resource_2131362679 = 2131362679;

  public static int resource_2131362732 = 2131362732;

  public static int resource_2131362883 = 2131362883;

  public static int resource_2131363061 = 2131363061;

  public static int resource_2131363154 = 2131363154;

  public static int resource_2131363276 = 2131363276;

  public static int resource_2131363328 = 2131363328;

  public static int resource_2131363380 = 2131363380;

  public static int resource_2131363507 = 2131363507;

  public static int resource_2131363693 = 2131363693;

  public static int resource_2131361954 = 2131361954;

  public static int resource_2131362056 = 2131362056;

  public static int resource_2131362158 = 2131362158;

  public static int resource_2131362274 = 2131362274;

  public static int resource_2131362391 = 2131362391;

  public static int resource_2131362443 = 2131362443;

  public static int resource_2131362501 = 2131362501;

  public static int resource_2131362615 = 2131362615;

  public static int resource_2131362680 = 2131362680;

  public static int resource_2131362733 = 2131362733;

  public static int resource_2131362884 = 2131362884;

  public static int resource_2131363062 = 2131363062;

  public static int resource_2131363155 = 2131363155;

  public static int resource_2131363277 = 2131363277;

  public static int resource_2131363329 = 2131363329;

  public static int resource_2131363381 = 2131363381;

  public static int resource_2131363508 = 2131363508;

  public static int resource_2131363694 = 2131363694;

  public static int resource_2131361955 = 2131361955;

  public static int resource_2131362058 = 2131362058;

  public static int resource_2131362159 = 2131362159;

  public static int resource_2131362276 = 2131362276;

  public static int resource_2131362392 = 2131362392;

  public static int resource_2131362444 = 2131362444;

  public static int resource_2131362502 = 2131362502;

  public static int resource_2131362616 = 2131362616;

  public static int resource_2131362681 = 2131362681;

  public static int resource_2131362734 = 2131362734;

  public static int resource_2131362885 = 2131362885;

  public static int resource_2131363063 = 2131363063;

  public static int resource_2131363158 = 2131363158;

  public static int resource_2131363278 = 2131363278;

  public static int resource_2131363330 = 2131363330;

  public static int resource_2131363382 = 2131363382;

  public static int resource_2131363509 = 2131363509;

  public static int resource_2131363695 = 2131363695;

  public static int resource_2131361956 = 2131361956;

  public static int resource_2131362060 = 2131362060;

  public static int resource_2131362160 = 2131362160;

  public static int resource_2131362277 = 2131362277;

  public static int resource_2131362393 = 2131362393;

  public static int resource_2131362445 = 2131362445;

  public static int resource_2131362503 = 2131362503;

  public static int resource_2131362619 = 2131362619;

  public static int resource_2131362682 = 2131362682;

  public static int resource_2131362735 = 2131362735;

  public static int resource_2131362886 = 2131362886;

  public static int resource_2131363064 = 2131363064;

  public static int resource_2131363159 = 2131363159;

  public static int resource_2131363279 = 2131363279;

  public static int resource_2131363331 = 2131363331;

  public static int resource_2131363383 = 2131363383;

  public static int resource_2131363510 = 2131363510;

  public static int resource_2131363696 = 2131363696;

  public static int resource_2131361957 = 2131361957;

  public static int resource_2131362061 = 2131362061;

  public static int resource_2131362175 = 2131362175;

  public static int resource_2131362280 = 2131362280;

  public static int resource_2131362394 = 2131362394;

  public static int resource_2131362446 = 2131362446;

  public static int resource_2131362504 = 2131362504;

  public static int resource_2131362621 = 2131362621;

  public static int resource_2131362683 = 2131362683;

  public static int resource_2131362736 = 2131362736;

  public static int resource_2131362887 = 2131362887;

  public static int resource_2131363068 = 2131363068;

  public static int resource_2131363160 = 2131363160;

  public static int resource_2131363280 = 2131363280;

  public static int resource_2131363332 = 2131363332;

  public static int resource_2131363384 = 2131363384;

  public static int resource_2131363511 = 2131363511;

  public static int resource_2131363697 = 2131363697;

  public static int resource_2131361958 = 2131361958;

  public static int resource_2131362062 = 2131362062;

  public static int resource_2131362177 = 2131362177;

  public static int resource_2131362286 = 2131362286;

  public static int resource_2131362395 = 2131362395;

  public static int resource_2131362447 = 2131362447;

  public static int resource_2131362505 = 2131362505;

  public static int resource_2131362628 = 2131362628;

  public static int resource_2131362684 = 2131362684;

  public static int resource_2131362740 = 2131362740;

  public static int resource_2131362888 = 2131362888;

  public static int resource_2131363069 = 2131363069;

  public static int resource_2131363161 = 2131363161;

  public static int resource_2131363281 = 2131363281;

  public static int resource_2131363333 = 2131363333;

  public static int resource_2131363385 = 2131363385;

  public static int resource_2131363515 = 2131363515;

  public static int resource_2131363698 = 2131363698;

  /**
   * resource_2131361793 holds the smallest literal in the file. From this row on, each ascending
   * run has one more member than the earlier runs, because a value below the previous rows'
   * starting values opens it. Every resource_ literal lies between 2131361793 and 2131363756, a
   * span of 1963.
   */
  public static int resource_2131361793 = 2131361793;

  public static int resource_2131361959 = 2131361959;

  public static int resource_2131362065 = 2131362065;

  public static int resource_2131362178 = 2131362178;

  public static int resource_2131362288 = 2131362288;

  public static int resource_2131362396 = 2131362396;

  public static int resource_2131362448 = 2131362448;

  public static int resource_2131362506 = 2131362506;

  public static int resource_2131362631 = 2131362631;

  public static int resource_2131362685 = 2131362685;

  public static int resource_2131362741 = 2131362741;

  public static int resource_2131362889 = 2131362889;

  public static int resource_2131363071 = 2131363071;

  public static int resource_2131363162 = 2131363162;

  public static int resource_2131363282 = 2131363282;

  public static int resource_2131363334 = 2131363334;

  public static int resource_2131363386 = 2131363386;

  public static int resource_2131363516 = 2131363516;

  public static int resource_2131363699 = 2131363699;

  /**
   * The run restarts here at 2131361797, four above the previous run's first value of 2131361793,
   * and again climbs past 2131363600 before ending.
   */
  public static int resource_2131361797 = 2131361797;

  public static int resource_2131361960 = 2131361960;

  public static int resource_2131362068 = 2131362068;

  public static int resource_2131362183 = 2131362183;

  public static int resource_2131362289 = 2131362289;

  public static int resource_2131362397 = 2131362397;

  public static int resource_2131362449 = 2131362449;

  public static int resource_2131362507 = 2131362507;

  public static int resource_2131362634 = 2131362634;

  public static int resource_2131362686 = 2131362686;

  public static int resource_2131362763 = 2131362763;

  public static int resource_2131362894 = 2131362894;

  public static int resource_2131363073 = 2131363073;

  public static int resource_2131363163 = 2131363163;

  public static int resource_2131363283 = 2131363283;

  public static int resource_2131363335 = 2131363335;

  public static int resource_2131363387 = 2131363387;

  public static int resource_2131363520 = 2131363520;

  public static int resource_2131363700 = 2131363700;

  public static int resource_2131361803 = 2131361803;

  public static int resource_2131361961 = 2131361961;

  public static int resource_2131362069 = 2131362069;

  public static int resource_2131362184 = 2131362184;

  public static int resource_2131362298 = 2131362298;

  public static int resource_2131362398 = 2131362398;

  public static int resource_2131362450 = 2131362450;

  public static int resource_2131362508 = 2131362508;

  public static int resource_2131362635 = 2131362635;

  public static int resource_2131362687 = 2131362687;

  public static int resource_2131362779 = 2131362779;

  public static int resource_2131362921 = 2131362921;

  public static int resource_2131363074 = 2131363074;

  public static int resource_2131363164 = 2131363164;

  public static int resource_2131363284 = 2131363284;

  public static int resource_2131363336 = 2131363336;

  public static int resource_2131363388 = 2131363388;

  public static int resource_2131363550 = 2131363550;

  public static int resource_2131363701 = 2131363701;

  /**
   * In these rows the first two values differ by more than one hundred fifty, for example
   * 2131361804 to 2131361964, which is 160. After that the steps settle back to around one
   * hundred, as in 2131361964 to 2131362071.
   */
  public static int resource_2131361804 = 2131361804;

  public static int resource_2131361964 = 2131361964;

  public static int resource_2131362071 = 2131362071;

  public static int resource_2131362185 = 2131362185;

  public static int resource_2131362299 = 2131362299;

  public static int resource_2131362399 = 2131362399;

  public static int resource_2131362451 = 2131362451;

  public static int resource_2131362509 = 2131362509;

  public static int resource_2131362636 = 2131362636;

  public static int resource_2131362688 = 2131362688;

  public static int resource_2131362781 = 2131362781;

  public static int resource_2131362922 = 2131362922;

  public static int resource_2131363075 = 2131363075;

  public static int resource_2131363165 = 2131363165;

  public static int resource_2131363285 = 2131363285;

  public static int resource_2131363337 = 2131363337;

  public static int resource_2131363389 = 2131363389;

  public static int resource_2131363551 = 2131363551;

  public static int resource_2131363704 = 2131363704;

  public static int resource_2131361810 = 2131361810;

  public static int resource_2131361965 = 2131361965;

  public static int resource_2131362072 = 2131362072;

  public static int resource_2131362186 = 2131362186;

  public static int resource_2131362302 = 2131362302;

  public static int resource_2131362400 = 2131362400;

  public static int resource_2131362452 = 2131362452;

  public static int resource_2131362510 = 2131362510;

  public static int resource_2131362637 = 2131362637;

  public static int resource_2131362689 = 2131362689;

  public static int resource_2131362782 = 2131362782;

  public static int resource_2131362923 = 2131362923;

  public static int resource_2131363076 = 2131363076;

  public static int resource_2131363170 = 2131363170;

  public static int resource_2131363286 = 2131363286;

  public static int resource_2131363338 = 2131363338;

  public static int resource_2131363390 = 2131363390;

  public static int resource_2131363552 = 2131363552;

  public static int resource_2131363705 = 2131363705;

  public static int resource_2131361814 = 2131361814;

  public static int resource_2131361966 = 2131361966;

  public static int resource_2131362073 = 2131362073;

  public static int resource_2131362187 = 2131362187;

  public static int resource_2131362307 = 2131362307;

  public static int resource_2131362401 = 2131362401;

  public static int resource_2131362453 = 2131362453;

  public static int resource_2131362511 = 2131362511;

  public static int resource_2131362638 = 2131362638;

  public static int resource_2131362690 = 2131362690;

  public static int resource_2131362789 = 2131362789;

  public static int resource_2131362924 = 2131362924;

  public static int resource_2131363082 = 2131363082;

  public static int resource_2131363171 = 2131363171;

  public static int resource_2131363287 = 2131363287;

  public static int resource_2131363339 = 2131363339;

  public static int resource_2131363391 = 2131363391;

  public static int resource_2131363553 = 2131363553;

  public static int resource_2131363708 = 2131363708;

  public static int resource_2131361815 = 2131361815;

  public static int resource_2131361968 = 2131361968;

  public static int resource_2131362074 = 2131362074;

  public static int resource_2131362188 = 2131362188;

  public static int resource_2131362308 = 2131362308;

  public static int resource_2131362402 = 2131362402;

  public static int resource_2131362454 = 2131362454;

  public static int resource_2131362512 = 2131362512;

  public static int resource_2131362639 = 2131362639;

  public static int resource_2131362691 = 2131362691;

  public static int resource_2131362790 = 2131362790;

  public static int resource_2131362925 = 2131362925;

  public static int resource_2131363084 = 2131363084;

  public static int resource_2131363172 = 2131363172;

  public static int resource_2131363288 = 2131363288;

  public static int resource_2131363340 = 2131363340;

  public static int resource_2131363392 = 2131363392;

  public static int resource_2131363574 = 2131363574;

  public static int resource_2131363711 = 2131363711;

  public static int resource_2131361816 = 2131361816;

  public static int resource_2131361969 = 2131361969;

  public static int resource_2131362075 = 2131362075;

  public static int resource_2131362189 = 2131362189;

  public static int resource_2131362309 = 2131362309;

  public static int resource_2131362403 = 2131362403;

  public static int resource_2131362455 = 2131362455;

  public static int resource_2131362513 = 2131362513;

  public static int resource_2131362640 = 2131362640;

  public static int resource_2131362692 = 2131362692;

  public static int resource_2131362792 = 2131362792;

  public static int resource_2131362927 = 2131362927;

  public static int resource_2131363085 = 2131363085;

  public static int resource_2131363173 = 2131363173;

  public static int resource_2131363289 = 2131363289;

  public static int resource_2131363341 = 2131363341;

  public static int resource_2131363393 = 2131363393;

  public static int resource_2131363577 = 2131363577;

  public static int resource_2131363714 = 2131363714;

  public static int resource_2131361818 = 2131361818;

  public static int resource_2131361970 = 2131361970;

  public static int resource_2131362076 = 2131362076;

  public static int resource_2131362190 = 2131362190;

  public static int resource_2131362310 = 2131362310;

  public static int resource_2131362404 = 2131362404;

  public static int resource_2131362456 = 2131362456;

  public static int resource_2131362514 = 2131362514;

  public static int resource_2131362641 = 2131362641;

  public static int resource_2131362693 = 2131362693;

  public static int resource_2131362807 = 2131362807;

  public static int resource_2131362929 = 2131362929;

  public static int resource_2131363092 = 2131363092;

  public static int resource_2131363178 = 2131363178;

  public static int resource_2131363290 = 2131363290;

  public static int resource_2131363342 = 2131363342;

  public static int resource_2131363394 = 2131363394;

  public static int resource_2131363578 = 2131363578;

  public static int resource_2131363727 = 2131363727;

  public static int resource_2131361819 = 2131361819;

  public static int resource_2131361971 = 2131361971;

  public static int resource_2131362077 = 2131362077;

  public static int resource_2131362191 = 2131362191;

  public static int resource_2131362311 = 2131362311;

  public static int resource_2131362405 = 2131362405;

  public static int resource_2131362457 = 2131362457;

  public static int resource_2131362515 = 2131362515;

  public static int resource_2131362642 = 2131362642;

  public static int resource_2131362694 = 2131362694;

  public static int resource_2131362812 = 2131362812;

  public static int resource_2131362933 = 2131362933;

  public static int resource_2131363093 = 2131363093;

  public static int resource_2131363194 = 2131363194;

  public static int resource_2131363291 = 2131363291;

  public static int resource_2131363343 = 2131363343;

  public static int resource_2131363395 = 2131363395;

  public static int resource_2131363579 = 2131363579;

  public static int resource_2131363728 = 2131363728;

  public static int resource_2131361820 = 2131361820;

  public static int resource_2131361972 = 2131361972;

  public static int resource_2131362078 = 2131362078;

  public static int resource_2131362192 = 2131362192;

  public static int resource_2131362312 = 2131362312;

  public static int resource_2131362406 = 2131362406;

  public static int resource_2131362458 = 2131362458;

  public static int resource_2131362516 = 2131362516;

  public static int resource_2131362643 = 2131362643;

  public static int resource_2131362695 = 2131362695;

  public static int resource_2131362819 = 2131362819;

  public static int resource_2131362938 = 2131362938;

  public static int resource_2131363096 = 2131363096;

  public static int resource_2131363196 = 2131363196;

  public static int resource_2131363292 = 2131363292;

  public static int resource_2131363344 = 2131363344;

  public static int resource_2131363396 = 2131363396;

  public static int resource_2131363581 = 2131363581;

  public static int resource_2131363731 = 2131363731;

  public static int resource_2131361821 = 2131361821;

  public static int resource_2131361973 = 2131361973;

  public static int resource_2131362079 = 2131362079;

  public static int resource_2131362193 = 2131362193;

  public static int resource_2131362313 = 2131362313;

  public static int resource_2131362407 = 2131362407;

  public static int resource_2131362459 = 2131362459;

  public static int resource_2131362517 = 2131362517;

  public static int resource_2131362644 = 2131362644;

  public static int resource_2131362696 = 2131362696;

  public static int resource_2131362820 = 2131362820;

  public static int resource_2131362939 = 2131362939;

  public static int resource_2131363099 = 2131363099;

  public static int resource_2131363197 = 2131363197;

  public static int resource_2131363293 = 2131363293;

  public static int resource_2131363345 = 2131363345;

  public static int resource_2131363397 = 2131363397;

  public static int resource_2131363583 = 2131363583;

  public static int resource_2131363732 = 2131363732;

  public static int resource_2131361822 = 2131361822;

  public static int resource_2131361974 = 2131361974;

  public static int resource_2131362080 = 2131362080;

  public static int resource_2131362194 = 2131362194;

  public static int resource_2131362314 = 2131362314;

  public static int resource_2131362408 = 2131362408;

  public static int resource_2131362460 = 2131362460;

  public static int resource_2131362518 = 2131362518;

  public static int resource_2131362645 = 2131362645;

  public static int resource_2131362697 = 2131362697;

  public static int resource_2131362821 = 2131362821;

  public static int resource_2131362940 = 2131362940;

  public static int resource_2131363100 = 2131363100;

  public static int resource_2131363204 = 2131363204;

  public static int resource_2131363294 = 2131363294;

  public static int resource_2131363346 = 2131363346;

  public static int resource_2131363399 = 2131363399;

  public static int resource_2131363586 = 2131363586;

  public static int resource_2131363733 = 2131363733;

  public static int resource_2131361823 = 2131361823;

  public static int resource_2131361976 = 2131361976;

  public static int resource_2131362081 = 2131362081;

  public static int resource_2131362195 = 2131362195;

  public static int resource_2131362315 = 2131362315;

  public static int resource_2131362409 = 2131362409;

  public static int resource_2131362461 = 2131362461;

  public static int resource_2131362519 = 2131362519;

  public static int resource_2131362646 = 2131362646;

  public static int resource_2131362698 = 2131362698;

  public static int resource_2131362822 = 2131362822;

  public static int resource_2131362941 = 2131362941;

  public static int resource_2131363102 = 2131363102;

  public static int resource_2131363206 = 2131363206;

  public static int resource_2131363295 = 2131363295;

  public static int resource_2131363347 = 2131363347;

  public static int resource_2131363400 = 2131363400;

  public static int resource_2131363594 = 2131363594;

  public static int resource_2131363734 = 2131363734;

  public static int resource_2131361825 = 2131361825;

  public static int resource_2131361977 = 2131361977;

  public static int resource_2131362083 = 2131362083;

  public static int resource_2131362196 = 2131362196;

  public static int resource_2131362316 = 2131362316;

  public static int resource_2131362410 = 2131362410;

  public static int resource_2131362462 = 2131362462;

  public static int resource_2131362525 = 2131362525;

  public static int resource_2131362647 = 2131362647;

  public static int resource_2131362699 = 2131362699;

  public static int resource_2131362823 = 2131362823;

  public static int resource_2131362942 = 2131362942;

  public static int resource_2131363104 = 2131363104;

  public static int resource_2131363215 = 2131363215;

  public static int resource_2131363296 = 2131363296;

  public static int resource_2131363348 = 2131363348;

  public static int resource_2131363401 = 2131363401;

  public static int resource_2131363595 = 2131363595;

  public static int resource_2131363737 = 2131363737;

  public static int resource_2131361826 = 2131361826;

  public static int resource_2131361978 = 2131361978;

  public static int resource_2131362084 = 2131362084;

  public static int resource_2131362201 = 2131362201;

  public static int resource_2131362317 = 2131362317;

  public static int resource_2131362411 = 2131362411;

  public static int resource_2131362463 = 2131362463;

  public static int resource_2131362529 = 2131362529;

  public static int resource_2131362648 = 2131362648;

  public static int resource_2131362700 = 2131362700;

  public static int resource_2131362824 = 2131362824;

  public static int resource_2131362943 = 2131362943;

  public static int resource_2131363105 = 2131363105;

  public static int resource_2131363217 = 2131363217;

  public static int resource_2131363297 = 2131363297;

  public static int resource_2131363349 = 2131363349;

  public static int resource_2131363408 = 2131363408;

  public static int resource_2131363596 = 2131363596;

  public static int resource_2131363740 = 2131363740;

  public static int resource_2131361827 = 2131361827;

  public static int resource_2131361981 = 2131361981;

  public static int resource_2131362085 = 2131362085;

  public static int resource_2131362202 = 2131362202;

  public static int resource_2131362318 = 2131362318;

  public static int resource_2131362412 = 2131362412;

  public static int resource_2131362464 = 2131362464;

  public static int resource_2131362535 = 2131362535;

  public static int resource_2131362649 = 2131362649;

  public static int resource_2131362701 = 2131362701;

  public static int resource_2131362825 = 2131362825;

  public static int resource_2131362946 = 2131362946;

  public static int resource_2131363106 = 2131363106;

  public static int resource_2131363218 = 2131363218;

  public static int resource_2131363298 = 2131363298;

  public static int resource_2131363350 = 2131363350;

  public static int resource_2131363409 = 2131363409;

  public static int resource_2131363598 = 2131363598;

  public static int resource_2131363741 = 2131363741;

  public static int resource_2131361828 = 2131361828;

  public static int resource_2131361982 = 2131361982;

  public static int resource_2131362086 = 2131362086;

  public static int resource_2131362207 = 2131362207;

  public static int resource_2131362319 = 2131362319;

  public static int resource_2131362413 = 2131362413;

  public static int resource_2131362465 = 2131362465;

  public static int resource_2131362536 = 2131362536;

  public static int resource_2131362650 = 2131362650;

  public static int resource_2131362702 = 2131362702;

  public static int resource_2131362826 = 2131362826;

  public static int resource_2131362947 = 2131362947;

  public static int resource_2131363107 = 2131363107;

  public static int resource_2131363223 = 2131363223;

  public static int resource_2131363299 = 2131363299;

  public static int resource_2131363351 = 2131363351;

  public static int resource_2131363419 = 2131363419;

  public static int resource_2131363599 = 2131363599;

  public static int resource_2131363742 = 2131363742;

  public static int resource_2131361829 = 2131361829;

  public static int resource_2131361992 = 2131361992;

  public static int resource_2131362092 = 2131362092;

  public static int resource_2131362208 = 2131362208;

  public static int resource_2131362320 = 2131362320;

  public static int resource_2131362414 = 2131362414;

  public static int resource_2131362466 = 2131362466;

  public static int resource_2131362544 = 2131362544;

  public static int resource_2131362651 = 2131362651;

  public static int resource_2131362703 = 2131362703;

  public static int resource_2131362827 = 2131362827;

  public static int resource_2131362948 = 2131362948;

  public static int resource_2131363108 = 2131363108;

  public static int resource_2131363224 = 2131363224;

  public static int resource_2131363300 = 2131363300;

  public static int resource_2131363352 = 2131363352;

  public static int resource_2131363439 = 2131363439;

  public static int resource_2131363600 = 2131363600;

  /**
   * resource_2131363756 holds the largest literal in the file and closes the last of the longer
   * rows. The rows after it return to the shorter shape and end in the 2131363600s.
   */
  public static int resource_2131363756 = 2131363756;

  /**
   * A shorter row starts here. Its last value, 2131363602, is lower than the previous row's last
   * value of 2131363756, so row end values are not increasing either.
   */
  public static int resource_2131361830 = 2131361830;

  public static int resource_2131361994 = 2131361994;

  public static int resource_2131362093 = 2131362093;

  public static int resource_2131362215 = 2131362215;

  public static int resource_2131362330 = 2131362330;

  public static int resource_2131362415 = 2131362415;

  public static int resource_2131362467 = 2131362467;

  public static int resource_2131362561 = 2131362561;

  public static int resource_2131362652 = 2131362652;

  public static int resource_2131362704 = 2131362704;

  public static int resource_2131362828 = 2131362828;

  public static int resource_2131362949 = 2131362949;

  public static int resource_2131363109 = 2131363109;

  public static int resource_2131363226 = 2131363226;

  public static int resource_2131363301 = 2131363301;

  public static int resource_2131363353 = 2131363353;

  public static int resource_2131363441 = 2131363441;

  public static int resource_2131363602 = 2131363602;

  public static int resource_2131361832 = 2131361832;

  public static int resource_2131361995 = 2131361995;

  public static int resource_2131362094 = 2131362094;

  public static int resource_2131362217 = 2131362217;

  public static int resource_2131362331 = 2131362331;

  public static int resource_2131362416 = 2131362416;

  public static int resource_2131362468 = 2131362468;

  public static int resource_2131362562 = 2131362562;

  public static int resource_2131362653 = 2131362653;

  public static int resource_2131362705 = 2131362705;

  public static int resource_2131362829 = 2131362829;

  public static int resource_2131362950 = 2131362950;

  public static int resource_2131363115 = 2131363115;

  public static int resource_2131363227 = 2131363227;

  public static int resource_2131363302 = 2131363302;

  public static int resource_2131363354 = 2131363354;

  public static int resource_2131363442 = 2131363442;

  public static int resource_2131363603 = 2131363603;

  public static int resource_2131361866 = 2131361866;

  public static int resource_2131361998 = 2131361998;

  public static int resource_2131362095 = 2131362095;

  public static int resource_2131362218 = 2131362218;

  public static int resource_2131362332 = 2131362332;

  public static int resource_2131362417 = 2131362417;

  public static int resource_2131362469 = 2131362469;

  public static int resource_2131362563 = 2131362563;

  public static int resource_2131362654 = 2131362654;

  public static int resource_2131362706 = 2131362706;

  public static int resource_2131362832 = 2131362832;

  public static int resource_2131362983 = 2131362983;

  public static int resource_2131363116 = 2131363116;

  public static int resource_2131363231 = 2131363231;

  public static int resource_2131363303 = 2131363303;

  public static int resource_2131363355 = 2131363355;

  public static int resource_2131363448 = 2131363448;

  public static int resource_2131363604 = 2131363604;

  public static int resource_2131361867 = 2131361867;

  public static int resource_2131362000 = 2131362000;

  public static int resource_2131362096 = 2131362096;

  public static int resource_2131362223 = 2131362223;

  public static int resource_2131362333 = 2131362333;

  public static int resource_2131362418 = 2131362418;

  public static int resource_2131362470 = 2131362470;

  public static int resource_2131362564 = 2131362564;

  public static int resource_2131362655 = 2131362655;

  public static int resource_2131362707 = 2131362707;

  public static int resource_2131362833 = 2131362833;

  public static int resource_2131362984 = 2131362984;

  public static int resource_2131363117 = 2131363117;

  public static int resource_2131363235 = 2131363235;

  public static int resource_2131363304 = 2131363304;

  public static int resource_2131363356 = 2131363356;

  public static int resource_2131363449 = 2131363449;

  public static int resource_2131363627 = 2131363627;

  public static int resource_2131361868 = 2131361868;

  public static int resource_2131362001 = 2131362001;

  public static int resource_2131362097 = 2131362097;

  public static int resource_2131362225 = 2131362225;

  public static int resource_2131362335 = 2131362335;

  public static int resource_2131362419 = 2131362419;

  public static int resource_2131362471 = 2131362471;

  public static int resource_2131362565 = 2131362565;

  public static int resource_2131362656 = 2131362656;

  public static int resource_2131362708 = 2131362708;

  public static int resource_2131362834 = 2131362834;

  public static int resource_2131362987 = 2131362987;

  public static int resource_2131363118 = 2131363118;

  public static int resource_2131363238 = 2131363238;

  public static int resource_2131363305 = 2131363305;

  public static int resource_2131363357 = 2131363357;

  public static int resource_2131363453 = 2131363453;

  public static int resource_2131363631 = 2131363631;

  public static int resource_2131361869 = 2131361869;

  public static int resource_2131362002 = 2131362002;

  public static int resource_2131362098 = 2131362098;

  public static int resource_2131362226 = 2131362226;

  public static int resource_2131362336 = 2131362336;

  public static int resource_2131362420 = 2131362420;

  public static int resource_2131362472 = 2131362472;

  public static int resource_2131362566 = 2131362566;

  public static int resource_2131362657 = 2131362657;

  public static int resource_2131362709 = 2131362709;

  public static int resource_2131362835 = 2131362835;

  public static int resource_2131362997 = 2131362997;

  public static int resource_2131363119 = 2131363119;

  public static int resource_2131363239 = 2131363239;

  public static int resource_2131363306 = 2131363306;

  public static int resource_2131363358 = 2131363358;

  public static int resource_2131363454 = 2131363454;

  public static int resource_2131363649 = 2131363649;

  public static int resource_2131361870 = 2131361870;

  public static int resource_2131362005 = 2131362005;

  public static int resource_2131362099 = 2131362099;

  public static int resource_2131362231 = 2131362231;

  public static int resource_2131362337 = 2131362337;

  public static int resource_2131362421 = 2131362421;

  public static int resource_2131362473 = 2131362473;

  public static int resource_2131362567 = 2131362567;

  public static int resource_2131362658 = 2131362658;

  public static int resource_2131362711 = 2131362711;

  public static int resource_2131362836 = 2131362836;

  public static int resource_2131363001 = 2131363001;

  public static int resource_2131363121 = 2131363121;

  public static int resource_2131363241 = 2131363241;

  public static int resource_2131363307 = 2131363307;

  public static int resource_2131363359 = 2131363359;

  public static int resource_2131363456 = 2131363456;

  /**
   * resource_2131363657 is the last literal field; every declaration after it copies an R.id entry
   * and holds no literal of its own.
   */
  public static int resource_2131363657 = 2131363657;

  // Login screens
  public static int mobileInput = R.id.mobileInput;
  /**
   * From here on, each field copies the R.id entry with its exact name, so its value is whatever
   * that entry holds when this class is initialized. If a view id is removed from every layout,
   * its R.id entry disappears and the line that names it stops compiling. That makes these
   * declarations a compile-time check that each id still exists.
   */
  public static int mobileError = R.id.mobileError;
  public static int passwordInput = R.id.passwordInput;
  /**
   * passwordError sits beside passwordInput, and mobileError beside mobileInput, only by naming.
   * Nothing in this class links an input to its error view, so code that shows an error must pick
   * the matching field itself.
   */
  public static int passwordError = R.id.passwordError;
  /**
   * passwordToggleText and passwordToggleButton copy two separate R.id names. Changing one has no
   * effect on the other, even though both take part in the same password toggle by name.
   */
  public static int passwordToggleText = R.id.passwordToggleText;
  public static int passwordToggleButton = R.id.passwordToggleButton;
  public static int loginButton = R.id.loginButton;
  public static int forgotPasswordButton = R.id.forgotPasswordButton;
  public static int registerButton = R.id.registerButton;
  public static int termsButton = R.id.termsButton;
  public static int privacyButton = R.id.privacyButton;
  public static int contactButton = R.id.contactButton;
  public static int aboutButton = R.id.aboutButton;
  public static int versionText = R.id.versionText;
  public static int termsCheckBox = R.id.termsCheckBox;
  /**
   * otp_message and the other snake_case names here keep the spelling of their R.id entries
   * exactly, so the case style follows the layout id, not a convention of this class. A caller has
   * to use the same spelling to reach the field.
   */
  public static int otp_message = R.id.otp_message;
  public static int otp_pin_view = R.id.otp_pin_view;
  public static int timer_text = R.id.timer_text;
  public static int resend_otp = R.id.resend_otp;
  public static int verify_otp = R.id.verify_otp;
  /**
   * R.id entries are shared across an app's layouts by name, so toolbar and webView each yield the
   * single id that every layout declaring that name uses. A view found with this value can belong
   * to any screen with such a view.
   */
  public static int toolbar = R.id.toolbar;
  public static int webView = R.id.webView;
  /**
   * textVersion and versionText are different R.id names that copy different entries, so code
   * reading one will not find a view declared with the other.
   */
  public static int textVersion = R.id.textVersion;
  public static int phoneText = R.id.phoneText;
  public static int emailText = R.id.emailText;
  public static int addressText = R.id.addressText;
  public static int nameText = R.id.nameText;
  public static int panText = R.id.panText;
  public static int bankText = R.id.bankText;
  public static int phoneLayout = R.id.phoneLayout;
  public static int whatsappButton = R.id.whatsappButton;
  public static int emailLayout = R.id.emailLayout;
  public static int addressLayout = R.id.addressLayout;
  public static int websiteButton = R.id.websiteButton;
  // Accounts
  public static int accountNameText = R.id.accountNameText;
  /**
   * The fields in this group copy entries such as accountNumberText and bankNameText. As
   * everywhere in this class, each holds only an id and no text or data; the data lives in
   * whatever views a layout binds to these ids.
   */
  public static int accountNumberText = R.id.accountNumberText;
  /**
   * addressError and addressInput are distinct from addressText and addressLayout above; all four
   * are separate R.id names, so changing one leaves the others untouched.
   */
  public static int addressError = R.id.addressError;
  public static int addressInput = R.id.addressInput;
  public static int bankList = R.id.bankList;
  public static int bankNameText = R.id.bankNameText;
  public static int branchText = R.id.branchText;
  /**
   * btnLog and cardLog are unrelated fields even though both names end in Log; each holds the id
   * of its own R.id entry.
   */
  public static int btnLog = R.id.btnLog;
  public static int cardClearData = R.id.cardClearData;
  public static int cardLog = R.id.cardLog;
  public static int cardVoiceNotificationSetting = R.id.cardVoiceNotificationSetting;
  public static int clear_all = R.id.clear_all;
  public static int commissionList = R.id.commissionList;
  public static int commissionValue = R.id.commissionValue;
  public static int copy_code = R.id.copy_code;
  public static int dealerLayout = R.id.dealerLayout;
  public static int emailError = R.id.emailError;
  public static int emailInput = R.id.emailInput;
  /**
   * emptyImage and empty_image differ only in spelling and copy two separate R.id entries. Code
   * must use the one whose name the layout declares, or a lookup by id will not find the view.
   */
  public static int emptyImage = R.id.emptyImage;
  public static int empty_image = R.id.empty_image;
  public static int gridReports = R.id.gridReports;
  public static int idNumberError = R.id.idNumberError;
  public static int idNumberInput = R.id.idNumberInput;
  public static int ifscText = R.id.ifscText;
  public static int item_icon = R.id.item_icon;
  public static int item_text = R.id.item_text;
  public static int lastNameError = R.id.lastNameError;
  public static int lastNameInput = R.id.lastNameInput;
  public static int loadMoreButton = R.id.loadMoreButton;
  public static int nameError = R.id.nameError;
  public static int nameInput = R.id.nameInput;
  /**
   * notes_grid and steps_grid further down both copy grid-named ids, but each is its own R.id
   * entry. Having one in a layout says nothing about the other.
   */
  public static int notes_grid = R.id.notes_grid;
  public static int notificationMessage = R.id.notificationMessage;
  public static int notificationTime = R.id.notificationTime;
  public static int notificationTitle = R.id.notificationTitle;
  public static int packageSpinner = R.id.packageSpinner;
  public static int panError = R.id.panError;
  public static int panInput = R.id.panInput;
  public static int paymentRequestEmptyText = R.id.paymentRequestEmptyText;
  public static int paymentRequestList = R.id.paymentRequestList;
  public static int pincodeError = R.id.pincodeError;
  public static int pincodeInput = R.id.pincodeInput;
  public static int providerIcon = R.id.providerIcon;
  public static int providerLayout = R.id.providerLayout;
  public static int providerName = R.id.providerName;
  public static int providerTypeText = R.id.providerTypeText;
  public static int recycler_view = R.id.recycler_view;
  /**
   * refer_code, refer_header, copy_code and share_code are four independent R.id copies; renaming
   * any one in the layouts breaks only the line that names it here.
   */
  public static int refer_code = R.id.refer_code;
  public static int refer_header = R.id.refer_header;
  public static int reportEmptyText = R.id.reportEmptyText;
  public static int reportList = R.id.reportList;
  public static int requestAmountInput = R.id.requestAmountInput;
  public static int requestReferenceInput = R.id.requestReferenceInput;
  public static int requestRemarkInput = R.id.requestRemarkInput;
  public static int requestSubmitButton = R.id.requestSubmitButton;
  public static int roleLayout = R.id.roleLayout;
  public static int roleSpinner = R.id.roleSpinner;
  public static int share_code = R.id.share_code;
  public static int shopNameError = R.id.shopNameError;
  public static int shopNameInput = R.id.shopNameInput;
  public static int slabSpinner = R.id.slabSpinner;
  public static int steps_grid = R.id.steps_grid;
  public static int submitButton = R.id.submitButton;
  /**
   * swipeRefresh and swipe_refresh are another pair of separate R.id names with near-identical
   * spelling, so each screen's code must match the spelling its layout uses.
   */
  public static int swipeRefresh = R.id.swipeRefresh;
  public static int swipe_refresh = R.id.swipe_refresh;
  /**
   * tab_layout and view_pager have look-alikes later in the class (tabs, viewpager), which copy
   * different R.id names. Picking the wrong one makes a view lookup return nothing.
   */
  public static int tab_layout = R.id.tab_layout;
  public static int transferAmountInput = R.id.transferAmountInput;
  public static int transferButton = R.id.transferButton;
  public static int transferMobileInput = R.id.transferMobileInput;
  public static int usersEmptyText = R.id.usersEmptyText;
  public static int usersList = R.id.usersList;
  public static int view_pager = R.id.view_pager;
  // Money transfer (DMR) and KYC
  public static int input_mobile = R.id.input_mobile;
  /**
   * The numbered groups below follow one pattern: for each index from 1 to 15 there is an
   * input_fieldN, an error_fieldN and a layout_fieldN, declared in that order. They are separate
   * names, not an array, so code that walks them by index needs its own table mapping each index
   * to these three ids.
   */
  public static int error_mobile = R.id.error_mobile;
  public static int input_field1 = R.id.input_field1;
  public static int error_field1 = R.id.error_field1;
  public static int layout_field1 = R.id.layout_field1;
  public static int input_field2 = R.id.input_field2;
  public static int error_field2 = R.id.error_field2;
  public static int layout_field2 = R.id.layout_field2;
  public static int input_field3 = R.id.input_field3;
  public static int error_field3 = R.id.error_field3;
  public static int layout_field3 = R.id.layout_field3;
  public static int input_field4 = R.id.input_field4;
  public static int error_field4 = R.id.error_field4;
  public static int layout_field4 = R.id.layout_field4;
  public static int input_field5 = R.id.input_field5;
  public static int error_field5 = R.id.error_field5;
  public static int layout_field5 = R.id.layout_field5;
  public static int input_field6 = R.id.input_field6;
  public static int error_field6 = R.id.error_field6;
  public static int layout_field6 = R.id.layout_field6;
  /**
   * input_field7 through layout_field15 extend the same triplet pattern. Adding a sixteenth index
   * means declaring three new fields and adding the matching ids to a layout, otherwise the new
   * lines do not compile.
   */
  public static int input_field7 = R.id.input_field7;
  public static int error_field7 = R.id.error_field7;
  public static int layout_field7 = R.id.layout_field7;
  public static int input_field8 = R.id.input_field8;
  public static int error_field8 = R.id.error_field8;
  public static int layout_field8 = R.id.layout_field8;
  public static int input_field9 = R.id.input_field9;
  public static int error_field9 = R.id.error_field9;
  public static int layout_field9 = R.id.layout_field9;
  public static int input_field10 = R.id.input_field10;
  public static int error_field10 = R.id.error_field10;
  public static int layout_field10 = R.id.layout_field10;
  public static int input_field11 = R.id.input_field11;
  public static int error_field11 = R.id.error_field11;
  public static int layout_field11 = R.id.layout_field11;
  public static int input_field12 = R.id.input_field12;
  public static int error_field12 = R.id.error_field12;
  public static int layout_field12 = R.id.layout_field12;
  public static int input_field13 = R.id.input_field13;
  public static int error_field13 = R.id.error_field13;
  public static int layout_field13 = R.id.layout_field13;
  public static int input_field14 = R.id.input_field14;
  public static int error_field14 = R.id.error_field14;
  public static int layout_field14 = R.id.layout_field14;
  public static int input_field15 = R.id.input_field15;
  public static int error_field15 = R.id.error_field15;
  public static int layout_field15 = R.id.layout_field15;
  /**
   * The OTP trio is declared as layout, input, then error, unlike the numbered triplets above,
   * which run input, error, layout. Each field is independent, so the order only matters to a
   * reader.
   */
  public static int layout_otp = R.id.layout_otp;
  public static int input_otp = R.id.input_otp;
  public static int error_otp = R.id.error_otp;
  /**
   * btn_submit and btn_verify copy different R.id entries from submitButton and verifyButton
   * elsewhere in this class, so a handler attached by one id will not fire for a view carrying the
   * other.
   */
  public static int btn_submit = R.id.btn_submit;
  public static int btn_verify = R.id.btn_verify;
  public static int name_left_des = R.id.name_left_des;
  public static int name_right_amount = R.id.name_right_amount;
  public static int pending_left_des = R.id.pending_left_des;
  public static int used_left_amount = R.id.used_left_amount;
  /**
   * viewpager and tabs copy R.id names that differ from view_pager and tab_layout above, so they
   * are separate entries that need not refer to the same views.
   */
  public static int viewpager = R.id.viewpager;
  public static int tabs = R.id.tabs;
  /**
   * otpInputField, input_otp and otp_pin_view are three distinct ids. Code that reads an entered
   * OTP must use the id that its own layout declares.
   */
  public static int otpInputField = R.id.otpInputField;
  public static int errorTextView = R.id.errorTextView;
  public static int verifyButton = R.id.verifyButton;
  public static int senderMobileInput = R.id.senderMobileInput;
  public static int senderSearchButton = R.id.senderSearchButton;
  /**
   * The kyc fields copy ids for separate inputs; the class keeps only their ids and applies no
   * format rule to what is typed into those views.
   */
  public static int kycAadhaarInput = R.id.kycAadhaarInput;
  public static int kycPanInput = R.id.kycPanInput;
  public static int kycEmailInput = R.id.kycEmailInput;
  public static int kycAccountInput = R.id.kycAccountInput;
  public static int kycIfscInput = R.id.kycIfscInput;
  public static int kycSubmitButton = R.id.kycSubmitButton;
  /**
   * ipayList and ipayEmptyText keep their R.id spelling unchanged. Their names pair a list with
   * its empty-state text, but nothing here ties the two together.
   */
  public static int ipayList = R.id.ipayList;
  public static int ipayEmptyText = R.id.ipayEmptyText;
  public static int beneficiaryNameInput = R.id.beneficiaryNameInput;
  public static int beneficiaryAccountInput = R.id.beneficiaryAccountInput;
  public static int beneficiaryIfscInput = R.id.beneficiaryIfscInput;
  public static int addAccountButton = R.id.addAccountButton;
  // Mobile and DTH recharge
  public static int accountError = R.id.accountError;
  /**
   * accountInput and accountError follow the input/error naming seen in the login group, but they
   * copy their own R.id entries and do not share values with fields like accountNumberText.
   */
  public static int accountInput = R.id.accountInput;
  public static int accountSection = R.id.accountSection;
  /**
   * amount and balance are short, generic R.id names. Any layout that declares the same id name
   * shares this single value, so a lookup by it matches whichever such view the searched layout
   * holds.
   */
  public static int amount = R.id.amount;
  public static int amountError = R.id.amountError;
  public static int amountInput = R.id.amountInput;
  public static int amountLayout = R.id.amountLayout;
  public static int amountSection = R.id.amountSection;
  public static int balance = R.id.balance;
  public static int balanceText = R.id.balanceText;
  public static int customerInfoLayout = R.id.customerInfoLayout;
  public static int customerName = R.id.customerName;
  public static int dialogList = R.id.dialogList;
  public static int dialogSearch = R.id.dialogSearch;
  public static int dialogValue = R.id.dialogValue;
  public static int dthInfo = R.id.dthInfo;
  public static int dthPlans = R.id.dthPlans;
  public static int dthRefresh = R.id.dthRefresh;
  /**
   * Two naming schemes for the same kind of field coexist: field1.../field2... here and
   * fieldOne.../fieldTwo... further down. Each field copies the R.id of its exact name, so the
   * schemes are separate entries, and a layout written with one scheme cannot be reached through
   * the other's fields.
   */
  public static int field1DropdownInput = R.id.field1DropdownInput;
  public static int field1DropdownLayout = R.id.field1DropdownLayout;
  public static int field1Error = R.id.field1Error;
  public static int field1Input = R.id.field1Input;
  public static int field1Layout = R.id.field1Layout;
  public static int field1Select = R.id.field1Select;
  public static int field2DropdownInput = R.id.field2DropdownInput;
  public static int field2DropdownLayout = R.id.field2DropdownLayout;
  public static int field2Error = R.id.field2Error;
  public static int field2Input = R.id.field2Input;
  public static int field2Layout = R.id.field2Layout;
  public static int field2Select = R.id.field2Select;
  /**
   * fieldOneDropdown and fieldOneDropdownButton are separate ids, as are fieldTwoDropdown and
   * fieldTwoDropdownButton. Code that opens a dropdown must attach to whichever view the layout
   * declares.
   */
  public static int fieldOneDropdown = R.id.fieldOneDropdown;
  public static int fieldOneDropdownButton = R.id.fieldOneDropdownButton;
  public static int fieldOneDropdownLayout = R.id.fieldOneDropdownLayout;
  public static int fieldOneError = R.id.fieldOneError;
  public static int fieldOneInput = R.id.fieldOneInput;
  public static int fieldOneLayout = R.id.fieldOneLayout;
  public static int fieldTwoDropdown = R.id.fieldTwoDropdown;
  public static int fieldTwoDropdownButton = R.id.fieldTwoDropdownButton;
  public static int fieldTwoDropdownLayout = R.id.fieldTwoDropdownLayout;
  public static int fieldTwoError = R.id.fieldTwoError;
  public static int fieldTwoInput = R.id.fieldTwoInput;
  public static int fieldTwoLayout = R.id.fieldTwoLayout;
  public static int historyList = R.id.historyList;
  public static int historySection = R.id.historySection;
  /**
   * The info fields are six separate ids for customer details views. Each holds only a view id;
   * the values shown in those views come from code outside this class.
   */
  public static int infoBalance = R.id.infoBalance;
  public static int infoMonthlyRecharge = R.id.infoMonthlyRecharge;
  public static int infoName = R.id.infoName;
  public static int infoNextRechargeDate = R.id.infoNextRechargeDate;
  public static int infoPlanName = R.id.infoPlanName;
  public static int infoStatus = R.id.infoStatus;
  public static int inputLayout = R.id.inputLayout;
  /**
   * The item fields hold ids for the parts of one repeated row view. Several rows in a list can
   * carry the same id, so code uses these values relative to one row view rather than to the whole
   * screen.
   */
  public static int itemAmount = R.id.itemAmount;
  public static int itemIcon = R.id.itemIcon;
  public static int itemNumber = R.id.itemNumber;
  public static int itemOperator = R.id.itemOperator;
  public static int itemProgress = R.id.itemProgress;
  public static int itemStatus = R.id.itemStatus;
  public static int itemTime = R.id.itemTime;
  public static int mobileInfo = R.id.mobileInfo;
  public static int mobileLayout = R.id.mobileLayout;
  public static int mobileNumber = R.id.mobileNumber;
  public static int mobileNumberError = R.id.mobileNumberError;
  public static int mobileToggle = R.id.mobileToggle;
  public static int newsText = R.id.newsText;
  public static int operatorIcon = R.id.operatorIcon;
  public static int operatorLayout = R.id.operatorLayout;
  public static int operatorName = R.id.operatorName;
  public static int operatorSection = R.id.operatorSection;
  public static int operatorSelect = R.id.operatorSelect;
  public static int operatorState = R.id.operatorState;
  public static int operatorsEmpty = R.id.operatorsEmpty;
  public static int operatorsList = R.id.operatorsList;
  /**
   * pinIcon, pinInput, pinSubmit and pinText are independent copies, grouped only by their shared
   * prefix.
   */
  public static int pinIcon = R.id.pinIcon;
  public static int pinInput = R.id.pinInput;
  public static int pinSubmit = R.id.pinSubmit;
  public static int pinText = R.id.pinText;
  public static int planButton = R.id.planButton;
  public static int planEmpty = R.id.planEmpty;
  public static int planList = R.id.planList;
  /**
   * recentList here and recent_list in the home group are different R.id names, so each screen
   * must use the one its own layout declares.
   */
  public static int recentList = R.id.recentList;
  public static int rechargeButton = R.id.rechargeButton;
  public static int rofferButton = R.id.rofferButton;
  public static int searchInput = R.id.searchInput;
  public static int selectList = R.id.selectList;
  public static int selectedValue = R.id.selectedValue;
  // Bill payment screen
  public static int heading = R.id.heading;
  /**
   * listdata and search are short R.id names kept exactly as spelled. Like every field here, they
   * hold only the R.id value and can be reassigned at run time.
   */
  public static int listdata = R.id.listdata;
  public static int search = R.id.search;
  /**
   * dialog_title and dialog_list sit next to dialogTitle and listView, which are separate R.id
   * entries, so a dialog layout is reachable only through the spelling it actually declares.
   */
  public static int dialog_title = R.id.dialog_title;
  public static int dialog_list = R.id.dialog_list;
  public static int search_input = R.id.search_input;
  public static int dialogTitle = R.id.dialogTitle;
  public static int listView = R.id.listView;
  public static int logo = R.id.logo;
  public static int header = R.id.header;
  /**
   * amountEdit1 pairs with errorTextView1 by name. errorTextView1 is its own R.id entry, separate
   * from errorTextView in the money transfer group.
   */
  public static int amountEdit1 = R.id.amountEdit1;
  public static int errorTextView1 = R.id.errorTextView1;
  public static int amountEdit2 = R.id.amountEdit2;
  public static int amountLabel2 = R.id.amountLabel2;
  public static int note = R.id.note;
  /**
   * Numbers in these names do not imply a full set: there are amountEdit1 and amountEdit2, but the
   * third input is editText3. paybutton and paybutton3 likewise exist with no paybutton2, so code
   * must not build field names from an index.
   */
  public static int editText3 = R.id.editText3;
  public static int amountLabel3 = R.id.amountLabel3;
  public static int paybutton = R.id.paybutton;
  public static int fetchbill = R.id.fetchbill;
  public static int paybutton3 = R.id.paybutton3;
  public static int operator_select_ll = R.id.operator_select_ll;
  public static int infoText = R.id.infoText;
  public static int infoText1 = R.id.infoText1;
  /**
   * billamount, billamount1, billamount2 and billamounttext are four separate ids that differ only
   * by suffix, so each bill value must be written to the view whose id its layout declares.
   */
  public static int billno = R.id.billno;
  public static int billamount = R.id.billamount;
  public static int billdate = R.id.billdate;
  public static int billperiod = R.id.billperiod;
  public static int billamount1 = R.id.billamount1;
  public static int billamount2 = R.id.billamount2;
  public static int billDueDate = R.id.billDueDate;
  public static int billamounttext = R.id.billamounttext;
  public static int billtype = R.id.billtype;
  /**
   * checkbox1 through checkbox5 are five independent fields, not an array. Code that loops over
   * them needs its own list of these ids.
   */
  public static int checkbox1 = R.id.checkbox1;
  public static int checkbox2 = R.id.checkbox2;
  public static int checkbox3 = R.id.checkbox3;
  public static int checkbox4 = R.id.checkbox4;
  public static int checkbox5 = R.id.checkbox5;
  /**
   * This field's name differs from the id it copies: the Java name is billdetails, but the value
   * comes from R.id.bill_details_layout. Searching the layouts for billdetails finds nothing; the
   * view carries the id bill_details_layout.
   */
  public static int billdetails = R.id.bill_details_layout;
  /**
   * For each N from 1 to 10 there are fourteen ids: text container, input and label; multiline
   * container, input and label; dropdown container and input; ic_fieldN and ic_fieldN_dropdown;
   * file container, fieldN__file_label, photo_btn_fieldN and fieldN_file_icon. This gives every
   * field slot four variants of view ids, and code has to choose which container applies to a
   * given slot.
   */
  public static int field1_text_container = R.id.field1_text_container;
  public static int field1_text_input = R.id.field1_text_input;
  public static int field1_text_label = R.id.field1_text_label;
  public static int field1_multiline_container = R.id.field1_multiline_container;
  public static int field1_multiline_input = R.id.field1_multiline_input;
  public static int field1_multiline_label = R.id.field1_multiline_label;
  public static int field1_dropdown_container = R.id.field1_dropdown_container;
  public static int field1_dropdown_input = R.id.field1_dropdown_input;
  public static int ic_field1 = R.id.ic_field1;
  public static int ic_field1_dropdown = R.id.ic_field1_dropdown;
  public static int field1_file_container = R.id.field1_file_container;
  /**
   * fieldN__file_label keeps the double underscore of its R.id name exactly. Changing the spelling
   * on either side without the other makes this line fail to compile.
   */
  public static int field1__file_label = R.id.field1__file_label;
  public static int photo_btn_field1 = R.id.photo_btn_field1;
  public static int field1_file_icon = R.id.field1_file_icon;
  public static int field2_text_container = R.id.field2_text_container;
  public static int field2_text_input = R.id.field2_text_input;
  public static int field2_text_label = R.id.field2_text_label;
  public static int field2_multiline_container = R.id.field2_multiline_container;
  public static int field2_multiline_input = R.id.field2_multiline_input;
  public static int field2_multiline_label = R.id.field2_multiline_label;
  public static int field2_dropdown_container = R.id.field2_dropdown_container;
  public static int field2_dropdown_input = R.id.field2_dropdown_input;
  /**
   * In some blocks ic_fieldN_dropdown is declared before ic_fieldN and in others after it. Each is
   * an independent field, so the order changes no value.
   */
  public static int ic_field2_dropdown = R.id.ic_field2_dropdown;
  public static int ic_field2 = R.id.ic_field2;
  public static int field2_file_container = R.id.field2_file_container;
  public static int field2__file_label = R.id.field2__file_label;
  public static int photo_btn_field2 = R.id.photo_btn_field2;
  public static int field2_file_icon = R.id.field2_file_icon;
  /**
   * The field3 block repeats the same fourteen-id layout as field1 and field2, and fields 4 to 10
   * continue it. Adding an eleventh slot means fourteen new declarations, each with a matching
   * R.id entry.
   */
  public static int field3_text_container = R.id.field3_text_container;
  public static int field3_text_input = R.id.field3_text_input;
  public static int field3_text_label = R.id.field3_text_label;
  public static int field3_multiline_container = R.id.field3_multiline_container;
  public static int field3_multiline_input = R.id.field3_multiline_input;
  public static int field3_multiline_label = R.id.field3_multiline_label;
  public static int field3_dropdown_container = R.id.field3_dropdown_container;
  public static int field3_dropdown_input = R.id.field3_dropdown_input;
  public static int ic_field3 = R.id.ic_field3;
  public static int ic_field3_dropdown = R.id.ic_field3_dropdown;
  public static int field3_file_container = R.id.field3_file_container;
  public static int field3__file_label = R.id.field3__file_label;
  public static int photo_btn_field3 = R.id.photo_btn_field3;
  public static int field3_file_icon = R.id.field3_file_icon;
  public static int field4_text_container = R.id.field4_text_container;
  public static int field4_text_input = R.id.field4_text_input;
  public static int field4_text_label = R.id.field4_text_label;
  public static int field4_multiline_container = R.id.field4_multiline_container;
  public static int field4_multiline_input = R.id.field4_multiline_input;
  public static int field4_multiline_label = R.id.field4_multiline_label;
  public static int field4_dropdown_container = R.id.field4_dropdown_container;
  public static int field4_dropdown_input = R.id.field4_dropdown_input;
  public static int ic_field4_dropdown = R.id.ic_field4_dropdown;
  public static int ic_field4 = R.id.ic_field4;
  public static int field4_file_container = R.id.field4_file_container;
  public static int field4__file_label = R.id.field4__file_label;
  public static int photo_btn_field4 = R.id.photo_btn_field4;
  public static int field4_file_icon = R.id.field4_file_icon;
  public static int field5_text_container = R.id.field5_text_container;
  public static int field5_text_input = R.id.field5_text_input;
  public static int field5_text_label = R.id.field5_text_label;
  public static int field5_multiline_container = R.id.field5_multiline_container;
  public static int field5_multiline_input = R.id.field5_multiline_input;
  public static int field5_multiline_label = R.id.field5_multiline_label;
  public static int field5_dropdown_container = R.id.field5_dropdown_container;
  public static int field5_dropdown_input = R.id.field5_dropdown_input;
  public static int ic_field5_dropdown = R.id.ic_field5_dropdown;
  public static int ic_field5 = R.id.ic_field5;
  public static int field5_file_container = R.id.field5_file_container;
  public static int field5__file_label = R.id.field5__file_label;
  public static int photo_btn_field5 = R.id.photo_btn_field5;
  public static int field5_file_icon = R.id.field5_file_icon;
  public static int field6_text_container = R.id.field6_text_container;
  public static int field6_text_input = R.id.field6_text_input;
  public static int field6_text_label = R.id.field6_text_label;
  public static int field6_multiline_container = R.id.field6_multiline_container;
  public static int field6_multiline_input = R.id.field6_multiline_input;
  public static int field6_multiline_label = R.id.field6_multiline_label;
  public static int field6_dropdown_container = R.id.field6_dropdown_container;
  public static int field6_dropdown_input = R.id.field6_dropdown_input;
  public static int ic_field6 = R.id.ic_field6;
  public static int ic_field6_dropdown = R.id.ic_field6_dropdown;
  public static int field6_file_container = R.id.field6_file_container;
  public static int field6__file_label = R.id.field6__file_label;
  public static int photo_btn_field6 = R.id.photo_btn_field6;
  public static int field6_file_icon = R.id.field6_file_icon;
  public static int field7_text_container = R.id.field7_text_container;
  public static int field7_text_input = R.id.field7_text_input;
  public static int field7_text_label = R.id.field7_text_label;
  public static int field7_multiline_container = R.id.field7_multiline_container;
  public static int field7_multiline_input = R.id.field7_multiline_input;
  public static int field7_multiline_label = R.id.field7_multiline_label;
  public static int field7_dropdown_container = R.id.field7_dropdown_container;
  public static int field7_dropdown_input = R.id.field7_dropdown_input;
  public static int ic_field7 = R.id.ic_field7;
  public static int ic_field7_dropdown = R.id.ic_field7_dropdown;
  public static int field7_file_container = R.id.field7_file_container;
  public static int field7__file_label = R.id.field7__file_label;
  public static int photo_btn_field7 = R.id.photo_btn_field7;
  public static int field7_file_icon = R.id.field7_file_icon;
  public static int field8_text_container = R.id.field8_text_container;
  public static int field8_text_input = R.id.field8_text_input;
  public static int field8_text_label = R.id.field8_text_label;
  public static int field8_multiline_container = R.id.field8_multiline_container;
  public static int field8_multiline_input = R.id.field8_multiline_input;
  public static int field8_multiline_label = R.id.field8_multiline_label;
  public static int field8_dropdown_container = R.id.field8_dropdown_container;
  public static int field8_dropdown_input = R.id.field8_dropdown_input;
  public static int ic_field8 = R.id.ic_field8;
  public static int ic_field8_dropdown = R.id.ic_field8_dropdown;
  public static int field8_file_container = R.id.field8_file_container;
  public static int field8__file_label = R.id.field8__file_label;
  public static int photo_btn_field8 = R.id.photo_btn_field8;
  public static int field8_file_icon = R.id.field8_file_icon;
  public static int field9_text_container = R.id.field9_text_container;
  public static int field9_text_input = R.id.field9_text_input;
  public static int field9_text_label = R.id.field9_text_label;
  public static int field9_multiline_container = R.id.field9_multiline_container;
  public static int field9_multiline_input = R.id.field9_multiline_input;
  public static int field9_multiline_label = R.id.field9_multiline_label;
  public static int field9_dropdown_container = R.id.field9_dropdown_container;
  public static int field9_dropdown_input = R.id.field9_dropdown_input;
  public static int ic_field9_dropdown = R.id.ic_field9_dropdown;
  public static int ic_field9 = R.id.ic_field9;
  public static int field9_file_container = R.id.field9_file_container;
  public static int field9__file_label = R.id.field9__file_label;
  public static int photo_btn_field9 = R.id.photo_btn_field9;
  public static int field9_file_icon = R.id.field9_file_icon;
  /**
   * field10 is the highest slot in this pattern, while the numbered triplets in the money transfer
   * group go up to 15. The two patterns do not share a count or any fields.
   */
  public static int field10_text_container = R.id.field10_text_container;
  public static int field10_text_input = R.id.field10_text_input;
  public static int field10_text_label = R.id.field10_text_label;
  public static int field10_multiline_container = R.id.field10_multiline_container;
  public static int field10_multiline_input = R.id.field10_multiline_input;
  public static int field10_multiline_label = R.id.field10_multiline_label;
  public static int field10_dropdown_container = R.id.field10_dropdown_container;
  public static int field10_dropdown_input = R.id.field10_dropdown_input;
  public static int ic_field10_dropdown = R.id.ic_field10_dropdown;
  public static int ic_field10 = R.id.ic_field10;
  public static int field10_file_container = R.id.field10_file_container;
  public static int field10__file_label = R.id.field10__file_label;
  public static int photo_btn_field10 = R.id.photo_btn_field10;
  public static int field10_file_icon = R.id.field10_file_icon;
  /**
   * imagelay, buttonLayout and tv_mr_moneyrequest follow no shared naming scheme. Each simply
   * copies the R.id entry with its exact name.
   */
  public static int imagelay = R.id.imagelay;
  public static int buttonLayout = R.id.buttonLayout;
  public static int tv_mr_moneyrequest = R.id.tv_mr_moneyrequest;
  // Home screen
  public static int plainToolbar = R.id.plainToolbar;
  /**
   * t3 through s2 each copy the R.id entry with the same name and hold nothing else. Java names
   * are case-sensitive, so xa and Xa are two different fields copying two different R.id entries.
   */
  public static int t3 = R.id.t3;
  public static int kc = R.id.kc;
  public static int xa = R.id.xa;
  public static int P0 = R.id.P0;
  public static int Z6 = R.id.Z6;
  public static int Xa = R.id.Xa;
  public static int Ba = R.id.Ba;
  public static int ch = R.id.ch;
  public static int w6 = R.id.w6;
  public static int m1 = R.id.m1;
  public static int c1 = R.id.c1;
  public static int T = R.id.T;
  public static int D5 = R.id.D5;
  public static int E5 = R.id.E5;
  public static int jg = R.id.jg;
  public static int s2 = R.id.s2;
  /**
   * menu_button and the fields after it copy snake_case ids. name_text and balance_text are
   * separate from balanceText and balance in the recharge group.
   */
  public static int menu_button = R.id.menu_button;
  public static int name_text = R.id.name_text;
  public static int balance_text = R.id.balance_text;
  public static int refresh_balance = R.id.refresh_balance;
  public static int notification_button = R.id.notification_button;
  /**
   * notification_badge and notification_button are independent ids. Showing or hiding the badge is
   * done by code that looks it up by this value, and nothing here links it to the button.
   */
  public static int notification_badge = R.id.notification_badge;
  public static int marquee_layout = R.id.marquee_layout;
  public static int marquee_text = R.id.marquee_text;
  /**
   * top_banner_slider and bottom_banner_slider copy two distinct ids, so each banner area can be
   * reached separately.
   */
  public static int top_banner_slider = R.id.top_banner_slider;
  public static int top_menu_layout = R.id.top_menu_layout;
  /**
   * Each *_menu_layout here has a matching *_grid (top, extra, recharge, operator, bill, link).
   * The pairing exists only in the names; code that fills a grid and shows its layout must use
   * both fields.
   */
  public static int top_menu_grid = R.id.top_menu_grid;
  public static int extra_menu_layout = R.id.extra_menu_layout;
  public static int extra_menu_title = R.id.extra_menu_title;
  public static int extra_menu_grid = R.id.extra_menu_grid;
  public static int recharge_menu_layout = R.id.recharge_menu_layout;
  public static int recharge_grid = R.id.recharge_grid;
  public static int operator_menu_layout = R.id.operator_menu_layout;
  public static int operator_grid = R.id.operator_grid;
  public static int bill_menu_layout = R.id.bill_menu_layout;
  public static int bill_grid = R.id.bill_grid;
  public static int last_ten_refresh = R.id.last_ten_refresh;
  public static int recent_list = R.id.recent_list;
  public static int bottom_banner_slider = R.id.bottom_banner_slider;
  public static int link_menu_layout = R.id.link_menu_layout;
  public static int link_grid = R.id.link_grid;
  /**
   * provider_icon, provider_name and the status, mobile, amount and date fields copy snake_case
   * ids. They are separate from providerIcon, providerName and similar camelCase fields in the
   * accounts group.
   */
  public static int provider_icon = R.id.provider_icon;
  public static int provider_name = R.id.provider_name;
  public static int status_progress = R.id.status_progress;
  public static int mobile_text = R.id.mobile_text;
  public static int amount_text = R.id.amount_text;
  public static int status_text = R.id.status_text;
  public static int date_text = R.id.date_text;
  /**
   * dialog_message, dialog_input_text, btn_cancel, btn_confirm and dialog_grid are one set of
   * dialog view ids. Any layout that declares these names shares the same values.
   */
  public static int dialog_message = R.id.dialog_message;
  public static int dialog_input_text = R.id.dialog_input_text;
  public static int btn_cancel = R.id.btn_cancel;
  public static int btn_confirm = R.id.btn_confirm;
  public static int dialog_grid = R.id.dialog_grid;
  public static int menuIcon = R.id.menuIcon;
  public static int menuName = R.id.menuName;
  /**
   * tabCard, tabIcon, tabTitle and tabDesc hold ids for the parts of one tab view. If several tabs
   * inflate the same layout, they carry the same ids, so lookups should be made within a single
   * tab's view.
   */
  public static int tabCard = R.id.tabCard;
  public static int tabIcon = R.id.tabIcon;
  public static int tabTitle = R.id.tabTitle;
  public static int tabDesc = R.id.tabDesc;
  public static int amountField = R.id.amountField;
  public static int messageView = R.id.messageView;
  public static int walletLayout = R.id.walletLayout;
  /**
   * main_button and dmr_button are separate from mainTab and dmrTab below; all four are distinct
   * R.id names.
   */
  public static int main_button = R.id.main_button;
  public static int dmr_button = R.id.dmr_button;
  /**
   * btn_500 through btn_20000 and amount500 through amount20000 are two parallel sets of six
   * fields with the same numbers in their names. They copy different R.id entries, and the numbers
   * are part of the names only, never a value held by the field.
   */
  public static int btn_500 = R.id.btn_500;
  public static int btn_1000 = R.id.btn_1000;
  public static int btn_2000 = R.id.btn_2000;
  public static int btn_5000 = R.id.btn_5000;
  public static int btn_10000 = R.id.btn_10000;
  public static int btn_20000 = R.id.btn_20000;
  public static int addButton = R.id.addButton;
  public static int optionsLayout = R.id.optionsLayout;
  public static int mainTab = R.id.mainTab;
  public static int dmrTab = R.id.dmrTab;
  /**
   * Each amountN field holds the R.id value of its view, not the amount N. Code that needs the
   * number has to map the id to it separately.
   */
  public static int amount500 = R.id.amount500;
  public static int amount1000 = R.id.amount1000;
  public static int amount2000 = R.id.amount2000;
  public static int amount5000 = R.id.amount5000;
  public static int amount10000 = R.id.amount10000;
  public static int amount20000 = R.id.amount20000;
}
