/*
 * Holds one config entry as a flat set of public fields, one for each value the server sends, with
 * a setter for each field. The setters only assign, so an entry can be filled field by field or by
 * writing the fields directly. Nothing here checks the values or ties them to one another.
 */
package com.raltanix.hdvideoplayerapp;

/**
 * One config entry as the config server returns it. The splash screen and the Application each
 * keep a list of these, and every screen reads entry 0.
 */
public class AdConfig2 {

    /**
     * Every field is public and stays null until a setter or a direct write fills it, so code
     * reading entry 0 must cope with missing values.
     */
    public String admob_bannerid;
    public String admob_interid;
    public String admob_nativeid;
    public String check_evengamemode;
    /**
     * The only boolean; it defaults to false, and every other field is held as a String.
     */
    public boolean check_localad;
    public String check_oddgamemode;
    public String check_threegamemode;
    public String chkintergamead;
    public String exitnativeadmode;
    public String exityesmode;
    public String fb_exitnativead;
    public String fb_exityesinter;
    public String fb_folderiteminter;
    public String fb_mainbannerad;
    public String fb_mainnativead;
    public String fb_playbackclickinter;
    public String fb_ratenativead;
    public String fb_splash_inter;
    public String fb_startonebannerad;
    public String fb_startonenativead;
    public String fb_starttwobannerad;
    public String fb_starttwonativead;
    public String fb_taptostartbackinter;
    public String fb_taptostarttwointer;
    public String fb_tatostartinter;
    public String fb_vdoiteminter;
    public String fb_videoalliteminter;
    public String fb_videobannerad;
    public String fb_videonativead;
    public String folderitemmode;
    public String gamedatamode;
    public String gamezop_url;
    public String image1;
    public String image2;
    public String image3;
    /**
     * Kept as a String like the rest, so whoever uses it as a number has to parse it and handle
     * text that does not parse.
     */
    public String interad_duration;
    public String mainbannermode;
    public String mainnativemode;
    public String moreapps;
    public String playbackclickmode;
    public String privacypolicy;
    public String qureka_url;
    public String ratenativeadmode;
    public String splashmode;
    public String startappid;
    public String startappmode;
    public String startappnativemode;
    public String startgamebtnmode;
    public String startonebannermode;
    public String startonenativemode;
    public String starttwobannermode;
    public String starttwonativemode;
    public String taptostartbackmode;
    public String taptostarttwomode;
    public String tatostartmode;
    public String three_url;
    public String vdoitemmode;
    public String videoallitemmode;
    public String videobannermode;
    public String videonativemode;

    /**
     * Each setter below only stores its argument, with no check, trimming or conversion, so null
     * and empty strings are kept exactly as given.
     */
    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setCheck_evengamemode(String check_evengamemode) {
        this.check_evengamemode = check_evengamemode;
    }

    /**
     * Unlike the other setters, this one takes a primitive boolean, so a null can never reach this
     * field.
     */
    public void setCheck_localad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    public void setCheck_oddgamemode(String check_oddgamemode) {
        this.check_oddgamemode = check_oddgamemode;
    }

    public void setCheck_threegamemode(String check_threegamemode) {
        this.check_threegamemode = check_threegamemode;
    }

    public void setChkintergamead(String chkintergamead) {
        this.chkintergamead = chkintergamead;
    }

    public void setExitnativeadmode(String exitnativeadmode) {
        this.exitnativeadmode = exitnativeadmode;
    }

    public void setExityesmode(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    public void setFb_exitnativead(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void setFb_exityesinter(String fb_exityesinter) {
        this.fb_exityesinter = fb_exityesinter;
    }

    public void setFb_folderiteminter(String fb_folderiteminter) {
        this.fb_folderiteminter = fb_folderiteminter;
    }

    public void setFb_mainbannerad(String fb_mainbannerad) {
        this.fb_mainbannerad = fb_mainbannerad;
    }

    public void setFb_mainnativead(String fb_mainnativead) {
        this.fb_mainnativead = fb_mainnativead;
    }

    public void setFb_playbackclickinter(String fb_playbackclickinter) {
        this.fb_playbackclickinter = fb_playbackclickinter;
    }

    public void setFb_ratenativead(String fb_ratenativead) {
        this.fb_ratenativead = fb_ratenativead;
    }

    public void setFb_splash_inter(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void setFb_startonebannerad(String fb_startonebannerad) {
        this.fb_startonebannerad = fb_startonebannerad;
    }

    public void setFb_startonenativead(String fb_startonenativead) {
        this.fb_startonenativead = fb_startonenativead;
    }

    public void setFb_starttwobannerad(String fb_starttwobannerad) {
        this.fb_starttwobannerad = fb_starttwobannerad;
    }

    public void setFb_starttwonativead(String fb_starttwonativead) {
        this.fb_starttwonativead = fb_starttwonativead;
    }

    public void setFb_taptostartbackinter(String fb_taptostartbackinter) {
        this.fb_taptostartbackinter = fb_taptostartbackinter;
    }

    public void setFb_taptostarttwointer(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void setFb_tatostartinter(String fb_tatostartinter) {
        this.fb_tatostartinter = fb_tatostartinter;
    }

    public void setFb_vdoiteminter(String fb_vdoiteminter) {
        this.fb_vdoiteminter = fb_vdoiteminter;
    }

    public void setFb_videoalliteminter(String fb_videoalliteminter) {
        this.fb_videoalliteminter = fb_videoalliteminter;
    }

    public void setFb_videobannerad(String fb_videobannerad) {
        this.fb_videobannerad = fb_videobannerad;
    }

    public void setFb_videonativead(String fb_videonativead) {
        this.fb_videonativead = fb_videonativead;
    }

    public void setFolderitemmode(String folderitemmode) {
        this.folderitemmode = folderitemmode;
    }

    public void setGamedatamode(String gamedatamode) {
        this.gamedatamode = gamedatamode;
    }

    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setInterad_duration(String interad_duration) {
        this.interad_duration = interad_duration;
    }

    public void setMainbannermode(String mainbannermode) {
        this.mainbannermode = mainbannermode;
    }

    public void setMainnativemode(String mainnativemode) {
        this.mainnativemode = mainnativemode;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public void setPlaybackclickmode(String playbackclickmode) {
        this.playbackclickmode = playbackclickmode;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public void setQureka_url(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public void setRatenativeadmode(String ratenativeadmode) {
        this.ratenativeadmode = ratenativeadmode;
    }

    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setStartappid(String startappid) {
        this.startappid = startappid;
    }

    public void setStartappmode(String startappmode) {
        this.startappmode = startappmode;
    }

    public void setStartappnativemode(String startappnativemode) {
        this.startappnativemode = startappnativemode;
    }

    public void setStartgamebtnmode(String startgamebtnmode) {
        this.startgamebtnmode = startgamebtnmode;
    }

    public void setStartonebannermode(String startonebannermode) {
        this.startonebannermode = startonebannermode;
    }

    public void setStartonenativemode(String startonenativemode) {
        this.startonenativemode = startonenativemode;
    }

    public void setStarttwobannermode(String starttwobannermode) {
        this.starttwobannermode = starttwobannermode;
    }

    public void setStarttwonativemode(String starttwonativemode) {
        this.starttwonativemode = starttwonativemode;
    }

    public void setTaptostartbackmode(String taptostartbackmode) {
        this.taptostartbackmode = taptostartbackmode;
    }

    public void setTaptostarttwomode(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void setTatostartmode(String tatostartmode) {
        this.tatostartmode = tatostartmode;
    }

    public void setThree_url(String three_url) {
        this.three_url = three_url;
    }

    public void setVdoitemmode(String vdoitemmode) {
        this.vdoitemmode = vdoitemmode;
    }

    public void setVideoallitemmode(String videoallitemmode) {
        this.videoallitemmode = videoallitemmode;
    }

    public void setVideobannermode(String videobannermode) {
        this.videobannermode = videobannermode;
    }

    public void setVideonativemode(String videonativemode) {
        this.videonativemode = videonativemode;
    }
}
