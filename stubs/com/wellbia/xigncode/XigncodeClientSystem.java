// Stand-in for the XIGNCODE SDK's callback interface, with the members that MainActivity implements.
package com.wellbia.xigncode;

public class XigncodeClientSystem {
    public interface Callback {
        void OnHackDetected(int code, String info);

        void OnLog(String msg);

        int SendPacket(byte[] buffer);
    }
}
