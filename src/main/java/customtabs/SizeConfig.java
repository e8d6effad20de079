/*
 * Holds four optional Integer settings, either given explicitly or taken from a preset number.
 */
package customtabs;

public final class SizeConfig {
    public Integer maxSize;
    public Integer quality;
    public Integer scale;
    public Integer offset;

    public SizeConfig(Integer num, Integer num2, Integer num3, Integer num4) {
        this.maxSize = num;
        this.quality = num2;
        this.scale = num3;
        this.offset = num4;
    }

    public SizeConfig(int i) {
        // Preset 2 gives 85, 100, 5, 50 and preset 4 gives 1900, 100, 5, 100. Preset 3 and any
        // other value leave all four fields null.
        switch (i) {
            case 2:
                this.maxSize = 85;
                this.quality = 100;
                this.scale = 5;
                this.offset = 50;
                return;
            case 3:
            default:
                return;
            case 4:
                this.maxSize = 1900;
                this.quality = 100;
                this.scale = 5;
                this.offset = 100;
                return;
        }
    }
}
