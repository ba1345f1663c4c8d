/*
 * Pairs one popup image URL with the URL to open when the image is clicked; both start empty and
 * are read and written through getters and setters synchronized on the instance.
 */
package com.velsalin.data;

public class PopupImageData {
    String imageURL = "";               //이미지 URL
    String imageClickURL = "";          //클릭 이동 URL

    public synchronized String getImageURL() {
        return imageURL;
    }

    public synchronized String getImageClickURL() {
        return imageClickURL;
    }

    public synchronized void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public synchronized void setImageClickURL(String imageClickURL) {
        this.imageClickURL = imageClickURL;
    }
}
