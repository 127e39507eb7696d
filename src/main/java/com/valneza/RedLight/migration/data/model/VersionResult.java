/*
 * Holds one version reply as plain fields with getters and setters. The parser fills it from JSON,
 * and MigrationActivity.start copies the force flag, the day count and the display fields into
 * intent extras. Display texts come in _en and _fr pairs, each gated by a show flag;
 * currentVersion, notify and dueDate are kept, but start does not read them.
 */
package com.valneza.RedLight.migration.data.model;

public class VersionResult
{
    private String currentVersion;
    /**
     * Set from the JSON, then set to true by the parser when fewer than two days remain, so it can
     * be true even when the reply said false.
     */
    private boolean force;
    private boolean notify;
    /**
     * Raw text of the reply's date, parsed with the pattern yyyy-MM-dd'T'HH:mm:ssZ to derive
     * daysRemaining.
     */
    private String dueDate;
    /**
     * This is computed from dueDate, not read from the JSON. It stays 0 when the date cannot be
     * parsed and is negative once the date has passed.
     */
    private int daysRemaining;
    /**
     * When true, the activity shows staticTitle_fr or staticTitle_en in place of its built-in
     * title, picked by device language.
     */
    private boolean showStaticTitle;
    private String staticTitle_en;
    private String staticTitle_fr;
    /**
     * False makes the activity hide its image while keeping its space.
     */
    private boolean showImage;
    /**
     * When true, the activity replaces its built-in moving or moved message with staticMessage_fr
     * or staticMessage_en.
     */
    private boolean showStaticMessage;
    private String staticMessage_en;
    private String staticMessage_fr;
    /**
     * False hides the skip button; true puts the chosen dismiss text on it.
     */
    private boolean showDismiss;
    private String dismissButton_en;
    private String dismissButton_fr;
    /**
     * False hides the download button; true labels it and makes it open linkUrl_en or linkUrl_fr.
     */
    private boolean showLink;
    private String linkButton_en;
    private String linkButton_fr;
    private String linkUrl_en;
    private String linkUrl_fr;

    /**
     * Every field starts as null, false or 0 until the setters run, so daysRemaining stays 0
     * unless the parser sets it.
     */
    public VersionResult()
    {
        super();
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getDaysRemaining()
    {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining)
    {
        this.daysRemaining = daysRemaining;
    }

    public boolean isShowStaticTitle() {
        return showStaticTitle;
    }

    public void setShowStaticTitle(boolean showStaticTitle) {
        this.showStaticTitle = showStaticTitle;
    }

    public String getStaticTitle_en() {
        return staticTitle_en;
    }

    public void setStaticTitle_en(String staticTitle_en) {
        this.staticTitle_en = staticTitle_en;
    }

    public String getStaticTitle_fr() {
        return staticTitle_fr;
    }

    public void setStaticTitle_fr(String staticTitle_fr) {
        this.staticTitle_fr = staticTitle_fr;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public boolean isShowStaticMessage() {
        return showStaticMessage;
    }

    public void setShowStaticMessage(boolean showStaticMessage) {
        this.showStaticMessage = showStaticMessage;
    }

    public String getStaticMessage_en() {
        return staticMessage_en;
    }

    public void setStaticMessage_en(String staticMessage_en) {
        this.staticMessage_en = staticMessage_en;
    }

    public String getStaticMessage_fr() {
        return staticMessage_fr;
    }

    public void setStaticMessage_fr(String staticMessage_fr) {
        this.staticMessage_fr = staticMessage_fr;
    }

    public boolean isShowDismiss() {
        return showDismiss;
    }

    public void setShowDismiss(boolean showDismiss) {
        this.showDismiss = showDismiss;
    }

    public String getDismissButton_en() {
        return dismissButton_en;
    }

    public void setDismissButton_en(String dismissButton_en) {
        this.dismissButton_en = dismissButton_en;
    }

    public String getDismissButton_fr() {
        return dismissButton_fr;
    }

    public void setDismissButton_fr(String dismissButton_fr) {
        this.dismissButton_fr = dismissButton_fr;
    }

    public boolean isShowLink() {
        return showLink;
    }

    public void setShowLink(boolean showLink) {
        this.showLink = showLink;
    }

    public String getLinkButton_en() {
        return linkButton_en;
    }

    public void setLinkButton_en(String linkButton_en) {
        this.linkButton_en = linkButton_en;
    }

    public String getLinkButton_fr() {
        return linkButton_fr;
    }

    public void setLinkButton_fr(String linkButton_fr) {
        this.linkButton_fr = linkButton_fr;
    }

    public String getLinkUrl_en() {
        return linkUrl_en;
    }

    public void setLinkUrl_en(String linkUrl_en) {
        this.linkUrl_en = linkUrl_en;
    }

    public String getLinkUrl_fr() {
        return linkUrl_fr;
    }

    public void setLinkUrl_fr(String linkUrl_fr) {
        this.linkUrl_fr = linkUrl_fr;
    }
}
