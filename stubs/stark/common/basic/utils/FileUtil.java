// Stand-in for the maker's common library (not served).
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /**
     * A new file path in folder dir (e.g. "/appMyPic") of the app's files, named by the time.
     */
    public static String generateFilePath(String dir, String ext) {
        String folder = PathUtils.getFilesPathExternalFirst() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + System.currentTimeMillis() + ext;
    }
}
