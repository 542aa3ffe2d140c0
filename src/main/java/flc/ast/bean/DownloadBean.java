package flc.ast.bean;

import java.io.File;

/**
 * An online video and the file it was downloaded to.
 */
public class DownloadBean {
    private String networkUrl;
    private File downloadPath;

    public DownloadBean(String networkUrl, File downloadPath) {
        this.networkUrl = networkUrl;
        this.downloadPath = downloadPath;
    }

    public String getNetworkUrl() {
        return networkUrl;
    }

    public File getDownloadPath() {
        return downloadPath;
    }
}
