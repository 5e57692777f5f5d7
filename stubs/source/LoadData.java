/* Stand-in for ExoPlayer's MediaLoadData as app.runner2.MultiTask's case 11 passes it on. */
package source;

public class LoadData {
}
