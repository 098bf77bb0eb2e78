// Stand-in for the Gensee live SDK (not served here): how the room is entered (publisher or viewer, screen and video settings).
package com.gensee.fastsdk.core;

public class GSFastConfig {
    private boolean publish;
    private int publishScreenMode;
    private int watchScreenMode;
    private boolean hardEncode;
    private int pubQuality;
    private int skinType;

    public void setPublish(boolean publish) { this.publish = publish; }
    public void setPublishScreenMode(int mode) { this.publishScreenMode = mode; }
    public void setWatchScreenMode(int mode) { this.watchScreenMode = mode; }
    public void setHardEncode(boolean hardEncode) { this.hardEncode = hardEncode; }
    public void setPubQuality(int pubQuality) { this.pubQuality = pubQuality; }
    public void setSkinType(int skinType) { this.skinType = skinType; }

    public boolean isPublish() { return publish; }
}
