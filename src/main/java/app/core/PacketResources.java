/*
 * Maps small integer type codes to display resources for data packets: a reward label, a level
 * name, a packet icon and a label icon. Each lookup is a stateless switch. The reward text covers
 * codes 1 to 6, and the other three lookups cover 1 to 8, so the same packet type can be passed to
 * each of them.
 */
package app.core;

import com.bolan.android.international.R;
import com.norvivel.zysx.App;

public final class PacketResources {
    public static final PacketResources instance = new PacketResources();

    /**
     * Resolves through the application context, so it can be called without an Activity. Any code
     * outside 1 to 6 returns an empty string rather than null, so callers can display the result
     * directly.
     */
    public final String getRewardText(int type) {
        switch (type) {
            case 1:
                return App.Companion.getInstance().getString(R.string.gm);
            case 2:
                return App.Companion.getInstance().getString(R.string.gs);
            case 3:
                return App.Companion.getInstance().getString(R.string.gds);
            case 4:
                return App.Companion.getInstance().getString(R.string.gy);
            case 5:
                return App.Companion.getInstance().getString(R.string.gcoin);
            case 6:
                return App.Companion.getInstance().getString(R.string.gss);
            default:
                return "";
        }
    }

    /**
     * These names are fixed literals rather than string resources, so they stay the same whatever
     * the device language. Codes outside 1 to 8 give an empty string.
     */
    public final String getPacketLevelName(int type) {
        switch (type) {
            case 1:
                return "新手数据包";
            case 2:
                return "进阶数据包";
            case 3:
                return "低级数据包";
            case 4:
                return "启蒙数据包";
            case 5:
                return "中级数据包";
            case 6:
                return "大师数据包";
            case 7:
                return "高级数据包";
            case 8:
                return "至尊数据包";
            default:
                return "";
        }
    }

    /**
     * Unknown codes, including 0 and negatives, fall back to the first icon so a drawable id is
     * always returned. For example, type 9 gives ic_packet_1.
     */
    public final int getPacketIcon(int type) {
        switch (type) {
            case 1:
                return R.mipmap.ic_packet_1;
            case 2:
                return R.mipmap.ic_packet_2;
            case 3:
                return R.mipmap.ic_packet_3;
            case 4:
                return R.mipmap.ic_packet_4;
            case 5:
                return R.mipmap.ic_packet_5;
            case 6:
                return R.mipmap.ic_packet_6;
            case 7:
                return R.mipmap.ic_packet_7;
            case 8:
                return R.mipmap.ic_packet_8;
            default:
                return R.mipmap.ic_packet_1;
        }
    }

    /**
     * Uses the same numbering and fallback as getPacketIcon, so both switches must be changed
     * together when a level is added.
     */
    public final int getPacketLabelIcon(int type) {
        switch (type) {
            case 1:
                return R.mipmap.ic_packet_label_1;
            case 2:
                return R.mipmap.ic_packet_label_2;
            case 3:
                return R.mipmap.ic_packet_label_3;
            case 4:
                return R.mipmap.ic_packet_label_4;
            case 5:
                return R.mipmap.ic_packet_label_5;
            case 6:
                return R.mipmap.ic_packet_label_6;
            case 7:
                return R.mipmap.ic_packet_label_7;
            case 8:
                return R.mipmap.ic_packet_label_8;
            default:
                return R.mipmap.ic_packet_label_1;
        }
    }
}
