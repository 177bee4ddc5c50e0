// Stands in for the app's FTP host: an Apache FtpServer on 127.0.0.1 whose one user (from seed.json)
// writes into a home folder holding gcc/ and ProdAmg/; it can be told to refuse, for failure tests.
package gccstub;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtpReply;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

final class StubFtp {
    private static final Set<String> REFUSED = Set.of("USER", "PASS", "STOR", "DELE", "RETR", "CWD");
    private final AtomicBoolean refusing = new AtomicBoolean(false);
    private FtpServer server;
    private int port;

    /** Starts on 127.0.0.1:port (0 = a free port) with home as the user's root. */
    void start(int wantedPort, File home, String user, String password) throws IOException, FtpException {
        port = wantedPort != 0 ? wantedPort : freePort();
        FtpServerFactory sf = new FtpServerFactory();

        ListenerFactory lf = new ListenerFactory();
        lf.setServerAddress("127.0.0.1");
        lf.setPort(port);
        DataConnectionConfigurationFactory dc = new DataConnectionConfigurationFactory();
        dc.setPassiveAddress("127.0.0.1");
        dc.setPassiveExternalAddress("127.0.0.1");
        dc.setPassivePorts("0");  // any free port for each passive data connection
        lf.setDataConnectionConfiguration(dc.createDataConnectionConfiguration());
        sf.addListener("default", lf.createListener());

        PropertiesUserManagerFactory uf = new PropertiesUserManagerFactory();
        uf.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager um = uf.createUserManager();  // no file: kept in memory
        BaseUser u = new BaseUser();
        u.setName(user);
        u.setPassword(password);
        u.setHomeDirectory(home.getAbsolutePath());
        u.setAuthorities(List.of(new WritePermission(), new ConcurrentLoginPermission(0, 0)));
        um.save(u);
        sf.setUserManager(um);

        sf.getFtplets().put("refuse", new DefaultFtplet() {
            @Override
            public FtpletResult beforeCommand(FtpSession session, FtpRequest request)
                    throws FtpException, IOException {
                if (refusing.get() && REFUSED.contains(request.getCommand().toUpperCase())) {
                    session.write(new DefaultFtpReply(530, "Refused by the stand-in."));
                    return FtpletResult.SKIP;
                }
                return FtpletResult.DEFAULT;
            }
        });

        server = sf.createServer();
        server.start();
    }

    int port() { return port; }

    /** true: logins, CWD, uploads, downloads and deletes are answered 530. */
    void setRefusing(boolean r) { refusing.set(r); }

    boolean isRefusing() { return refusing.get(); }

    void stop() {
        if (server != null && !server.isStopped()) server.stop();
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }
}
