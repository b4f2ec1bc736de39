/*
 * Connects to a Bluetooth device over an RFCOMM socket, exchanges raw bytes with it, and runs
 * device discovery whose result is handed to native code as a "name;address|" list. getInstance
 * creates the one instance, and its constructor passes it to native code through
 * setBluetoothToNative. setActivity must then run so that discoveryResult receives adapter state,
 * ACL link and found-device broadcasts and reports them back through the native callbacks. A
 * search started by searchBtDevices ends either at ACTION_DISCOVERY_FINISHED or when a SearchTask
 * fires 15 s later. The caller's thread, the receiver and the timer thread all read and write the
 * same fields, such as m_socket, searchStarted, timerStarted and adapterOnEnded.
 */
package ru.soldalia.mobile;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class VBluetooth {
    /**
     * The single instance, created on the first getInstance call and returned on every later one.
     */
    private static VBluetooth port;

    /**
     * The standard Serial Port Profile service UUID, used by connection types 0 and 1.
     */
    private UUID FIRST_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Set by connect(BluetoothDevice) and cleared by disconnect; isConnected does not read it and
     * checks the adapter, socket and device instead.
     */
    private boolean connected = false;
    /**
     * Set true when the receiver sees ACTION_DISCOVERY_FINISHED.
     */
    private boolean discoveryEnded = true;
    /**
     * Handshake flag: setUpAdapter clears it and polls it, and the receiver sets it true on
     * STATE_ON.
     */
    private boolean adapterOnEnded = true;
    // адрес устройства
    private String macAddress;
    // сокет
    private BluetoothSocket m_socket = null;
    // стандартный адаптер
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Remote device resolved from the MAC address in connect(String); isConnected requires it to
     * be non-null.
     */
    private BluetoothDevice mBluetoothDevice = null;

    // способ подключения
    // 0 - UUID, 1 - insecure UUID, 2 - createRfcommSocket, 3 - createInsecureRfcommSocket
    private int connectedType = -1;
    private String connectedMethod = null;
    private String TAG = "VBluetooth";
    /**
     * Discovery result built by the receiver as "name;address|" entries, e.g.
     * "P1;addr1|P2;addr2|"; it is reset on ACTION_DISCOVERY_STARTED.
     */
    private String adapters = "";
    // подключаем необходимые интеты
    IntentFilter filterFound    = new IntentFilter(BluetoothDevice.ACTION_FOUND);
    IntentFilter filterStart    = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
    IntentFilter filterStop     = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    IntentFilter filterConnect     = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
    IntentFilter filterDisconnect     = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
    IntentFilter filterAdapter     = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);

    /**
     * A cancelled java.util.Timer cannot schedule again, so searchBtDevices builds a new one when
     * schedule throws IllegalStateException after stopTimer.
     */
    public Timer mSearchTimer = new Timer();
    /**
     * True while a SearchTask is pending, so repeated searchBtDevices calls do not schedule a
     * second timeout.
     */
    private boolean timerStarted = false;
    /**
     * True from searchBtDevices until the search is reported or stopped; it decides whether
     * STATE_ON restarts discovery and whether ACTION_DISCOVERY_FINISHED reports the list.
     */
    public boolean searchStarted = false;
    // версия SDK
    private static int sdkNum = Integer.parseInt(Build.VERSION.SDK);
    // производитель
    private static String manuf = Build.MANUFACTURER;

    Activity mainActivity;
    Context mainContext;

    /**
     * Native code gets the instance before setActivity has registered any receiver.
     */
    private VBluetooth(){
        setBluetoothToNative(this);
    }
    public static VBluetooth getInstance(){
        if(port == null){
            port = new VBluetooth();
        }
        return port;
    }


    /**
     * Compares null-safely and closes the socket only on a real change, so the next checkConnected
     * reconnects to the new address; setting the same address twice keeps the open socket.
     */
    public void setMacAddress(String strMacAddress) {
        if (macAddress == null ? strMacAddress != null : !macAddress.equals(strMacAddress)) {
            closeSocket();
            macAddress = strMacAddress;
        }
    }

    /**
     * Closes the socket even when the type is unchanged, so the next checkConnected reconnects
     * using the new method; values outside 0..3 make connectOfType return false.
     */
    public void setTypeConnection(int type){
        closeSocket();
        connectedType = type;
    }

    // получение главной активити
    public void setActivity(Activity mActivity) {
        mainActivity = mActivity;
        // Receivers are registered on the application context rather than on the activity itself.
        mainContext = mainActivity.getApplicationContext();
        // Until these registrations run, no adapter, link or discovery event reaches native code.
        mainContext.registerReceiver(discoveryResult, filterFound);
        mainContext.registerReceiver(discoveryResult, filterStart);
        mainContext.registerReceiver(discoveryResult, filterStop);
        mainContext.registerReceiver(discoveryResult, filterConnect);
        mainContext.registerReceiver(discoveryResult, filterDisconnect);
        mainContext.registerReceiver(discoveryResult, filterAdapter);
    }

    @Override
    protected  void finalize() throws Throwable
    {
        // Unregisters the receiver, cancels the timer together with the search flag, then calls
        // disconnect, which also disables the adapter.
        Log.i(TAG, "* finalize ");
        mainContext.unregisterReceiver(discoveryResult);
        stopTimer(true);
        disconnect();
        filterFound = null;
        filterStart = null;
        filterStop = null;
        filterDisconnect = null;
    }

    // методы нативной части
    public static native void setListDevices(String stringPrinters);
    /**
     * Native callbacks: setListDevices gets the accumulated list, or "" when a search cannot run
     * or is abandoned.
     */
    public static native void setAdapterEnabled(boolean enabled);
    public static native void setDeviceConnected(boolean connect);
    public static native void setBluetoothToNative(VBluetooth port);


    private void stopTimer(boolean withSearch){
        // With withSearch false only the timer stops, so searchStarted survives and STATE_ON can
        // restart discovery later.
        Log.i(TAG, "* stopTimer searchStarted = " + String.valueOf(searchStarted));
        if (mSearchTimer != null) {
            mSearchTimer.cancel();
            mSearchTimer.purge();
        }
        timerStarted = false;
        if(withSearch) {
            searchStarted = false;
        }
    }

    // ресивер для обнаружения устройств и отпределения состояния адаптера
    private BroadcastReceiver discoveryResult = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked against independent if blocks, and at most one of them matches
            // each broadcast.
            String action = intent.getAction();

            if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)){
                setDeviceConnected(false);
                Log.i(TAG, "* ACTION_ACL_DISCONNECTED ");
            }
            if(BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                setDeviceConnected(true);
                Log.i(TAG, "* ACTION_ACL_CONNECTED ");
            }

            // проверяем состояние  адаптера
            if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)){
                // A missing extra yields ERROR, which matches none of the state branches below.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // если адаптер включен иначе, если выключен
                // Для включения блютуз может подтверждение пользователем
                if(state == BluetoothAdapter.STATE_TURNING_OFF) {
                    // Only the timeout is cancelled; searchStarted stays set so that the adapter
                    // coming back to STATE_ON resumes the search.
                    if(searchStarted) {
                        stopTimer(false);
                    }
                    setAdapterEnabled(false);
                    Log.i(TAG, "* STATE_TURNING_OFF" + " searchStarted = " + String.valueOf(searchStarted));
                }
                if(state == BluetoothAdapter.STATE_ON) {
                    // A pending search restarts discovery; otherwise setUpAdapter runs, and since
                    // the state is no longer STATE_OFF it returns at once after caching the
                    // default adapter if none was held.
                    if(searchStarted) {
                        searchDevices();
                    }
                    else {
                        setUpAdapter();
                    }
                    // Releases any setUpAdapter loop that is polling this flag.
                    adapterOnEnded = true;
                    setAdapterEnabled(true);
                    Log.i(TAG, "* STATE_ON" + " searchStarted = " + String.valueOf(searchStarted));
                }
                if(state == BluetoothAdapter.STATE_OFF) {
                    setAdapterEnabled(false);
                    LogJni.i(TAG, "* STATE_OFF" + " searchStarted = " + String.valueOf(searchStarted));
                    // The link cannot survive the adapter turning off, so the socket is dropped.
                    closeSocket();
                }
            }

            // получаем нужное устройство
            if(BluetoothDevice.ACTION_FOUND.equals(action)){
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices that report no name are left out of the list.
                String outputStr = device.getName();
                if (outputStr != null)
                {
                    if(adapters.length()<1) {
                        adapters = outputStr + ";" + device.getAddress() + "|";
                    }
                    else {
                        // Duplicates are detected by the ";address|" substring, so a device found
                        // twice in one discovery appears once, under the first name seen.
                        if(adapters.indexOf(";" + device.getAddress() + "|") < 0) {
                            adapters += outputStr + ";" + device.getAddress() + "|";
                        }
                    }
                }
            }

            if(BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)){
                // Clearing here makes each report cover a single discovery run.
                adapters = "";
                Log.i(TAG, "* ACTION_DISCOVERY_STARTED" + " searchStarted = " + String.valueOf(searchStarted));
            }

            if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
                Log.i(TAG, "* ACTION_DISCOVERY_FINISHED" + " searchStarted = " + String.valueOf(searchStarted));
                discoveryEnded = true;
                // Only searches requested through searchBtDevices are reported; stopTimer(true)
                // runs first so the pending SearchTask is cancelled before the list goes out.
                if(searchStarted) {
                    stopTimer(true);
                    setListDevices(adapters);
                }
            }
        }
    };

    // ждем включения адаптера
    private boolean setUpAdapter(){
        // Blocks the calling thread while the adapter turns on, for up to 30 one-second steps
        // (about 30 s), relying on the receiver to set adapterOnEnded; any state other than
        // STATE_OFF, including STATE_TURNING_ON, returns true at once.
        if(mBluetoothAdapter == null)
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if(mBluetoothAdapter != null){
            // если адаптер выключен, то идет запрос на включение (getState() возвращает статус)
            // ждем ответа шагами по 1 секунде
            // если адаптер так и не включится, то возвращаем false
            if(mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {

                // запрос на включение
                mBluetoothAdapter.enable();
                adapterOnEnded = false;

                // Counts whole seconds waited; on reaching 30 the method gives up with false.
                int x = 0;
                while(!adapterOnEnded)
                {
                    sleepStepwise(1000);
                    // ждем не более 30 раз по 1000 мс
                    x++;
                    if (x>=30)
                        return false;
                }

                // The flag only signals that STATE_ON arrived, so the adapter is checked again
                // before returning.
                return mBluetoothAdapter.isEnabled();
            }
        }
        else {
            return false;
        }
        return true;
    }
    // проверка, подключен ли
    public boolean isConnected(){
        // The socket's own isConnected is not queried here: a non-null socket and device with an
        // enabled adapter count as connected.
        return (isAvailable() && m_socket!=null && mBluetoothDevice != null);
    }
    //Подключения 1 уровень проверки
    public boolean connect(String strMacAddress)throws IOException{
        // Stores the address without closing the current socket, unlike setMacAddress.
        macAddress = strMacAddress;
        //Получаем адаптер если его нет
        if(mBluetoothAdapter == null)
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //Если есть адаптер
        boolean result = false;
        // checkBluetoothAddress requires the colon-separated form with uppercase hex digits; an
        // address that fails it skips the attempt and returns false.
        if(mBluetoothAdapter != null && BluetoothAdapter.checkBluetoothAddress(strMacAddress)){
            mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(strMacAddress);
            result = connect(mBluetoothDevice);
        }
        if(!result){
            // Clears m_socket after a failure so that isConnected and checkConnected both see no
            // connection.
            closeSocket();
            Log.e("VBluetooth connect()", "!!! Don't connect to " + strMacAddress);
        }
        return result;
    }
    //Отключить
    public void disconnect(){
        // Besides dropping the socket this disables the whole adapter; a later connect fetches the
        // default adapter again, and socketConnection re-enables it through setUpAdapter.
        closeSocket();
        if(mBluetoothAdapter != null){
            //Выключить адаптер
            mBluetoothAdapter.disable();
            mBluetoothAdapter = null;
        }
        connected = false;
    }
    //Подключить к сокету, используется для различных типов подключения
    private boolean socketConnection(BluetoothSocket socket){
        // Expects socket to be m_socket and mBluetoothAdapter to be non-null, since a null adapter
        // ends in the NullPointerException branch. Success means the connect returned and the
        // remote device has a non-empty string form; any failure nulls m_socket through
        // closeSocket.
        boolean res = false;
        if(socket != null){
            try{
                if(!mBluetoothAdapter.isEnabled()){
                    //включаем адаптер
                    setUpAdapter();
                }
                // отменим поиск устройств, чтобы он не мешал подключению
                mBluetoothAdapter.cancelDiscovery();
                //Если сокет не подключен
                if(!socket.isConnected()){
                    // Blocking call that returns only once the link is up, or throws IOException.
                    socket.connect();
                }
                //Подключение прошло, если узнали адрес устройства
                if(!socket.getRemoteDevice().toString().isEmpty()){
                    res = true;
                }
            }
            catch(IOException e){
                // закрываем сокет
                try{
                    closeSocket();
                }
                catch(Exception z){
                    Log.e(TAG + "socketConnection()close", z.getMessage(), z);
                }
                Log.e(TAG + " socketConnection()", e.getMessage(), e);
            }
            catch(NullPointerException e){
                Log.e(TAG + " socketConnection()", e.getMessage(), e);
            }
            if(!res)
                closeSocket();
        }
        return res;
    }
    //Подключение по UUID
    private boolean UuidConnection(BluetoothDevice device, UUID uuid){
        // Secure socket to the service the device advertises for uuid.
        boolean res = false;
        try {
            m_socket = device.createRfcommSocketToServiceRecord(uuid);
            res = socketConnection(m_socket);
        }
        catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG,  "UuidConnection " + e.getMessage());
        }
        if(!res) {
            Log.e("VBluetooth",  "Don't connect by UUID " + uuid.toString());
        }
        return res;
    }
    //Подключение по UUID Insecure
    private boolean UuidInsecureConnection(BluetoothDevice device, UUID uuid){
        boolean res = false;
        try {
            // Same as UuidConnection, but without an authenticated or encrypted link.
            m_socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            res = socketConnection(m_socket);
        }
        catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, String.format("UuidInsecureConnection exception: %s ", e.getMessage()));
        }
        if(!res) {
            Log.e(TAG,  String.format("UuidInsecureConnection don't insecure connect by UUID %s", uuid.toString()));
        }
        return res;
    }

    //Незадокументированный способ
    private boolean invokeConnection(BluetoothDevice device, String method){
        // Looks up a hidden BluetoothDevice method by name that takes an int RFCOMM channel and
        // calls it with channel 1; if no such method exists, res stays false.
        Method destroymethod = null;
        boolean res = false;
        int port = 1;
        try {
            destroymethod = device.getClass().getMethod(method, int.class);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, String.format("invokeConnection exception: %s", e.getMessage()), e);
        }
        if (destroymethod != null) {
            try {
                // Any failure inside the invoked method arrives as InvocationTargetException, not
                // as IOException.
                m_socket = (BluetoothSocket)destroymethod.invoke(device, port);
                res = socketConnection(m_socket);
            }catch (IllegalArgumentException e) {
                Log.e(TAG,  String.format("invokeConnection exception: %s", e.getMessage()), e);
            }catch (IllegalAccessException e) {
                Log.e(TAG,  String.format("invokeConnection exception: %s", e.getMessage()), e);
            }catch (InvocationTargetException e) {
                Log.e(TAG, String.format("invokeConnection exception: %s", e.getMessage()), e);
            }
        }
        if(!res) {
            Log.e(TAG,  String.format("invokeConnection don't invoke connect by method: %s", method));
        }
        return res;
    }


    private boolean connectOfType(BluetoothDevice device) {
        boolean result = false;
        // Maps connectedType 0..3 to a socket strategy; there is no default case, so any other
        // value returns false without opening a socket.
        switch(connectedType)
        {
            case 0:
                result = UuidConnection(device,FIRST_UUID);
                break;
            case 1:
                result = UuidInsecureConnection(device, FIRST_UUID);
                break;
            case 2:
                result = invokeConnection(device, "createRfcommSocket");
                break;
            case 3:
                result = invokeConnection(device, "createInsecureRfcommSocket");
                break;
        }
        return result;
    }
    //Подключение выбранным способом
    public boolean connect(BluetoothDevice device){
        boolean res = false;
        // An unset type (-1) becomes 0 permanently, so later calls also use the secure UUID
        // method.
        if(connectedType < 0)
        {
            // если способ не установлен, то ставим по умолчанию подключение по UUID
            connectedType = 0;
        }
        if(connectOfType(device)) {
            try {
                // The streams are fetched only to confirm the connected socket provides them; an
                // exception here leaves res false.
                m_socket.getInputStream();
                m_socket.getOutputStream();
                res = true;
            }catch (IOException e) {
                e.printStackTrace();
            }catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        else {
            Log.e(TAG, "* Printer don't connect to " + device);
        }
        // Mirrors the outcome of the latest connection attempt.
        connected = res;
        return res;
    }

    //Write data to printer
    public boolean writeData(byte[] data, int sleepTime){
        // Writes the whole array in one call and returns false when not connected or on error; the
        // pause of sleepTime ms follows the write attempt whether it succeeded or not, and is
        // skipped when not connected.
        boolean res = false;
        if(isConnected()) {
            try {
                m_socket.getOutputStream().write(data);
                res=true;
            }catch (IOException e) {
                e.printStackTrace();
            }catch (NullPointerException e) {
                e.printStackTrace();
            }
            sleep(sleepTime);
        }
        if(!res)
            Log.e(TAG, "writeData false");
        return  res;
    }
    //Read data to printer
    public byte[] readData(int sleepTime){
        // Always returns a new 512-byte array, but not how many bytes arrived: bytes past those
        // read stay 0, and when not connected or after an error the whole array is zeros; a single
        // read may block until data comes.
        byte[] ability = new byte[512];
        if(isConnected()){
            try {
                // read затирает старое значение
                m_socket.getInputStream().read(ability);
            }catch (IOException e) {
                e.printStackTrace();
            }catch (NullPointerException e) {
                e.printStackTrace();
            }
            sleep(sleepTime);
        }
        return  ability;
    }
    public boolean flush(){
        // Returns false when not connected, so callers cannot tell a failed flush from a missing
        // link.
        boolean res = false;
        if(isConnected()){
            try {
                m_socket.getOutputStream().flush();
                res=true;
            }catch (IOException e) {
                e.printStackTrace();
            }catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Reconnects to macAddress only when there is no socket; an existing socket is taken as
     * connected without any probe.
     */
    public boolean checkConnected(){
        boolean res = true;
        if(m_socket == null)
            try {
                res = connect(macAddress);
            }catch (IOException e) {
                e.printStackTrace();
                res = false;
            }
        return res;
    }

    public boolean checkAvailable(){
        // May block for up to about 30 s inside setUpAdapter.
        if(!isAvailable()){
            return setUpAdapter();
        }
        return true;
    }
    // определен ли адаптер
    public boolean isAvailable(){
        // False both when no adapter has been fetched and when it is disabled.
        if(mBluetoothAdapter == null) {
            return false;
        }
        else {
            return mBluetoothAdapter.isEnabled();
        }
    }
    // искать устройства
    private void searchDevices()
    {
        // если адаптер не определен ни разу
        if(mBluetoothAdapter == null){
            // Native code always gets an answer, here an empty list, so it is never left waiting.
            setListDevices("");
            return;
        }
        // Any open link is dropped before discovery starts.
        closeSocket();
        // если адаптер включен
        if(mBluetoothAdapter.isEnabled() ){
            // если адаптер обновился и имеет адрес, начинаем обнаружение
            if(mBluetoothAdapter.getAddress()!= null){
                // Found devices and the end of discovery arrive through discoveryResult, not as a
                // return value.
                mBluetoothAdapter.startDiscovery();
                return;
            }
            else {
                // An enabled adapter that still reports no address gets an empty list instead of a
                // discovery run.
                setListDevices("");
            }
        }
        else
        {
            setListDevices("");
        }
    }

    public void searchBtDevices(){
        // The flag is set first, so if the adapter has to be switched on, the STATE_ON broadcast
        // starts discovery.
        searchStarted = true;
        // A pending timeout means a search is already running; this call only re-marks it as
        // requested.
        if(timerStarted) {
            return;
        }
        if(!isAvailable()) {
            // Enables the adapter instead of starting discovery directly; discovery then begins
            // from the STATE_ON branch of the receiver.
            checkAvailable();
        }
        else {
            searchDevices();
        }
        if(!timerStarted) {
            try {
                // The search is cut off 15000 ms (15 s) after this call.
                mSearchTimer.schedule(new SearchTask(), 15000);
                timerStarted = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (!timerStarted) {
                // Reached when the old Timer was cancelled by stopTimer; a fresh Timer takes the
                // task.
                mSearchTimer = new Timer();
                mSearchTimer.schedule(new SearchTask(), 15000);
                timerStarted = true;
            }
        }
    }
    //Закрыть сокет
    private void closeSocket(){
        if(m_socket != null){
            try {
                // The socket is closed if it is connected, and dropped either way, so a failed
                // attempt is not taken for a connection.
                if(m_socket.isConnected()){
                    m_socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            m_socket = null;
        }
    }

    private void sleepStepwise(int time)
    {
        // спим частями по 100 мс
        int x=0;
        // Integer division sets the step count: 1000 gives 10 sleeps of 100 ms, 250 gives 2 (200
        // ms), and anything below 100 gives no sleep at all.
        while(x < time/100)
        {
            sleep(100);
            x++;
        }
    }
    private void sleep(int time){
        try {
            // An interruption ends the pause early and is only printed.
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the Timer's thread when the 15 s limit expires. With a disabled adapter it sends an
     * empty list; if cancelDiscovery returns false it sends the collected list and calls
     * disconnect, which disables the adapter; if it returns true nothing is sent from here,
     * leaving the report to the ACTION_DISCOVERY_FINISHED branch.
     */
    class SearchTask extends TimerTask {
        @Override
        public void run() {
            // время вышло
            if(mBluetoothAdapter != null){
                //если адаптер выключен, просто остановим поиск
                if(!mBluetoothAdapter.isEnabled()) {
                    setListDevices("");
                    return;
                }
                try {
                    if (!mBluetoothAdapter.cancelDiscovery()) {
                        setListDevices(adapters);
                        disconnect();
                    }
                }
                catch(Exception e){
                    setListDevices("");
                    return;
                }

            }
            else {
                setListDevices("");
                // With no adapter the search is abandoned and its flags are cleared.
                stopTimer(true);
            }
        }
    }
}
