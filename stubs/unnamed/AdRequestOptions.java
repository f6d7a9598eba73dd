// Stand-in for an ad request, whose ad network is not rebuilt here: it carries no options.
package unnamed;

public class AdRequestOptions {

    public static class Builder {
        public AdRequestOptions build() {
            return new AdRequestOptions();
        }
    }
}
