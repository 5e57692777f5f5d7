/*
 * Checks VideoFolder's derived values: with no videos its size is 0 and its path is empty, and
 * after setVideoList the size is the sum of the video sizes and the path is the videos' directory.
 */
package pvm.hd.video.player.model.video;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class VideoFolderTest {

    private static VideoList video(String path, long size) {
        VideoList video = new VideoList();
        video.setPath(path);
        video.setSize(size);
        return video;
    }

    @Test
    public void folderInfoSumsItsVideosAndTakesTheirDirectory() {
        VideoFolder folder = new VideoFolder();
        assertEquals(0, folder.getSize());
        assertEquals("", folder.getPath());
        folder.setVideoList(Arrays.asList(video("/movies/trip/a.mp4", 100), video("/movies/trip/b.mp4", 250)));
        // 100 + 250 = 350, and the path is the parent directory of the files, with no trailing
        // slash.
        assertEquals(350, folder.getSize());
        assertEquals("/movies/trip", folder.getPath());
    }
}
