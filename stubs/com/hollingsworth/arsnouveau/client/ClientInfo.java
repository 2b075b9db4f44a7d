// Stand-in: Ars Nouveau's ClientInfo.
package com.hollingsworth.arsnouveau.client;

public class ClientInfo {
    public static int ticksInGame;
}
