/*
 * Describes one popup: an ID, a content type, a title and contents, a button type with its text,
 * click URL and close text, and a list of image entries. The scalar fields use synchronized
 * getters and setters that store values unchanged. The image list has no setter, so callers get it
 * through getPopupImageDataList and add PopupImageData items to the returned list directly.
 */
package com.velsalin.data;

import java.util.ArrayList;

public class PopupData {
    int initNoticeId = 0;           //초기 노티스 ID 값
    int contentsType = 0;           //내용 타입
    String title = "";              //타이틀
    String contents = "";           //내용
    int buttonType = 0;             //버튼타입
    String buttonText = "";         //버튼 텍스트
    String buttonClickUrl = "";     //버튼 클릭시 이동 URL
    String buttonCloseText = "";    //팝업창 닫기
    /**
     * Starts as null, and the getter creates it on first access, so a popup with no images holds
     * no list until something asks for one.
     */
    ArrayList<PopupImageData> popupImageDataList = null;        //이미지 내용

    public synchronized int getInitNoticeId() {
        return initNoticeId;
    }

    public synchronized void setInitNoticeId(int initNoticeId) {
        this.initNoticeId = initNoticeId;
    }

    public synchronized int getContentsType() {
        return contentsType;
    }

    public synchronized void setContentsType(int contentsType) {
        this.contentsType = contentsType;
    }

    public synchronized String getTitle() {
        return title;
    }

    public synchronized void setTitle(String title) {
        this.title = title;
    }

    public synchronized String getContents() {
        return contents;
    }

    public synchronized void setContents(String contents) {
        this.contents = contents;
    }

    public synchronized int getButtonType() {
        return buttonType;
    }

    public synchronized void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public synchronized String getButtonText() {
        return buttonText;
    }

    public synchronized void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public synchronized String getButtonClickUrl() {
        return buttonClickUrl;
    }

    public synchronized void setButtonClickUrl(String buttonClickUrl) {
        this.buttonClickUrl = buttonClickUrl;
    }

    public synchronized String getButtonCloseText() {
        return buttonCloseText;
    }

    public synchronized void setButtonCloseText(String buttonCloseText) {
        this.buttonCloseText = buttonCloseText;
    }

    /**
     * Creates the list on the first call and then returns the same live list on every call. The
     * lock covers only that creation, not later adds or reads on the list itself.
     */
    public synchronized ArrayList<PopupImageData> getPopupImageDataList() {
        if(this.popupImageDataList == null){
            this.popupImageDataList = new ArrayList<>();
        }
        return popupImageDataList;
    }
}
