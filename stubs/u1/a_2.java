package u1;

/**
 * Stand-in for an unidentified library type (obfuscated u1.a_2) that PlaylistRenameListener's kind-5
 * constructor keeps three of; nothing calls a member on it.
 */
public class a_2 {
}
