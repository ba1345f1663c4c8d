/*
 * Holds a set of configuration values in one mutable object: on/off flags, integer modes, texts, a
 * market URL, a version string and two IDs, each read and written through its own accessor. Every
 * accessor is synchronized on the instance, so a value one thread writes through a setter is seen
 * by another thread that later reads it through a getter. Nothing is computed or checked. Each
 * setter stores its argument as given, null included, and a field that was not set keeps its
 * default declared here (false, 0 or an empty string).
 */
package com.velsalin.data;

public class InitData {
    boolean useBatteryCheck = false;        //배터리 체크 사용 여부
    /**
     * Kept as an int rather than a boolean, so whatever number the caller stores is kept; this
     * class gives no meaning to 0 or to any other value.
     */
    int useCompulsoryUpdate = 0;            //강제 업데이트 여부
    String compulsoryMarkertMoveURL = "";   //강제 업데이트 마켓 이동 URL
    String friendRecommendMent = "";        //친구추천 문구
    String friendChargeImage = "";          //친구 충전 이미지
    String version = "";                    //버전
    /**
     * This is also an int mode rather than a flag, and the default 0 is what a reader gets until
     * the setter runs.
     */
    int useScratchLotto = 0;                //스크래치 로또
    boolean useNAS = false;                 //나스 사용 여부
    boolean useIGAW = false;                //igaw 사용 여부
    boolean useTNK = false;                 //tnk 사용 여부
    String recommendMissionMent = "";       //추천미션 ment
    /**
     * Both IDs stay 0 until their setters run, so reading 0 cannot tell a value that was not set
     * apart from a stored 0.
     */
    int helpID = 0;
    int noticeID = 0;

    /**
     * These one-line accessors take the same instance lock as the rest of the class, so callers
     * need no separate locking to use them.
     */
    public synchronized int getHelpID(){return helpID;}
    public synchronized int getNoticeID(){return noticeID;}

    public synchronized void setHelpID(int helpID){this.helpID = helpID;}
    public synchronized void setNoticeID(int noticeID){this.noticeID = noticeID;}

    public synchronized boolean isUseBatteryCheck() {
        return useBatteryCheck;
    }

    public synchronized String getCompulsoryMarkertMoveURL() {
        return compulsoryMarkertMoveURL;
    }

    public synchronized void setUseBatteryCheck(boolean useBatteryCheck) {
        this.useBatteryCheck = useBatteryCheck;
    }

    public synchronized void setCompulsoryMarkertMoveURL(String compulsoryMarkertMoveURL) {
        this.compulsoryMarkertMoveURL = compulsoryMarkertMoveURL;
    }

    public synchronized String getFriendRecommendMent() {
        return friendRecommendMent;
    }

    public synchronized void setFriendRecommendMent(String friendRecommendMent) {
        this.friendRecommendMent = friendRecommendMent;
    }

    public synchronized int getUseCompulsoryUpdate() {
        return useCompulsoryUpdate;
    }

    public synchronized void setUseCompulsoryUpdate(int useCompulsoryUpdate) {
        this.useCompulsoryUpdate = useCompulsoryUpdate;
    }

    public synchronized String getFriendChargeImage() {
        return friendChargeImage;
    }

    public synchronized void setFriendChargeImage(String friendChargeImage) {
        this.friendChargeImage = friendChargeImage;
    }

    public synchronized String getVersion() {
        return version;
    }

    public synchronized void setVersion(String version) {
        this.version = version;
    }

    public synchronized String getRecommendMissionMent() {
        return recommendMissionMent;
    }

    public synchronized void setRecommendMissionMent(String recommendMissionMent) {
        this.recommendMissionMent = recommendMissionMent;
    }

    public synchronized int getUseScratchLotto() {
        return useScratchLotto;
    }

    public synchronized void setUseScratchLotto(int useScratchLotto) {
        this.useScratchLotto = useScratchLotto;
    }

    public synchronized boolean isUseNAS() {
        return useNAS;
    }

    public synchronized void setUseNAS(boolean useNAS) {
        this.useNAS = useNAS;
    }

    public synchronized boolean isUseIGAW() {
        return useIGAW;
    }

    public synchronized void setUseIGAW(boolean useIGAW) {
        this.useIGAW = useIGAW;
    }

    public synchronized boolean isUseTNK() {
        return useTNK;
    }

    public synchronized void setUseTNK(boolean useTNK) {
        this.useTNK = useTNK;
    }
}
